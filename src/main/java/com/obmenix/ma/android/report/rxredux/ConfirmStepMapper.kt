/*
 * Wraps the second draft of a pair, together with the step fixed at construction, into an
 * acknowledgement of the confirm step; the first draft is discarded.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.Report.AckConfirmStep
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.report.ReportState

import io.reactivex.functions.Function

import kotlin.Pair

internal class ConfirmStepMapper(private val step: ReportState.Step) :
    Function<Pair<Draft, Draft>, AckConfirmStep> {
    override fun apply(t: Pair<Draft, Draft>): AckConfirmStep = AckConfirmStep(step, t.second)
}
