package com.obmenix.ma.android.actions

/**
 * An action that closes the transaction with the given id.
 */
interface TransactionEnd {
    val transactionId: Int
}
