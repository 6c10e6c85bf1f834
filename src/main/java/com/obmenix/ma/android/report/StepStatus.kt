/*
 * Statuses a report step can take; isReady is true only for VALID and CONFIRMED.
 */
package com.obmenix.ma.android.report

enum class StepStatus {
    VOID,
    INCOMPLETE,
    INVALID,
    VALID,
    CONFIRMED;


    fun isReady(): Boolean {
        return READY.contains(this)
    }

    companion object {

        val READY = listOf(VALID, CONFIRMED)
    }

}
