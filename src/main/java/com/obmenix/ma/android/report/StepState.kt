/*
 * Pairs a step's status with its messages and delegates readiness to the status.
 */
package com.obmenix.ma.android.report

import com.obmenix.ma.android.actions.Message

data class StepState(
        var status:StepStatus = StepStatus.INCOMPLETE,
        val messages:List<Message> = emptyList()
){
    fun isReady() = status.isReady()
}
