/*
 * Passes the issue-creation response and the step's token to that step's ReportEffects, whose
 * processReportResponse builds the resulting action stream.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.IssueCreationResponse

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Maps the response from issue creation to effects.
 */
internal class SubmitReportResponse(
        private val step: SubmitReportStep
) : Function<IssueCreationResponse, ObservableSource<out PresenterAction>> {
    override fun apply(response: IssueCreationResponse): ObservableSource<out PresenterAction> {
        return step.effects.processReportResponse(response, step.token)
    }
}
