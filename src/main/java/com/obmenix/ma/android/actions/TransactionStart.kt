/*
 * Contract for actions that carry a transaction id.
 */
package com.obmenix.ma.android.actions

import kotlin.random.Random

interface TransactionStart {
    val transactionId: Int

    /**
     * Gives a random id from 1 up to Int.MAX_VALUE minus 1, because the upper bound is exclusive.
     * The id is never zero or negative.
     */
    fun generateId() = Random.Default.nextInt(1, Int.MAX_VALUE)
}
