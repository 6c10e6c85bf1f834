package com.obmenix.ma.android.actions

/**
 * A state that waits for the end of one transaction at a time.
 */
interface TransactionSink {
    val pendingTransactionId: Int

    /**
     * Only the end of the pending transaction is accepted; a stale one is not.
     */
    fun acceptsResolution(e: TransactionEnd): Boolean = e.transactionId == pendingTransactionId
}
