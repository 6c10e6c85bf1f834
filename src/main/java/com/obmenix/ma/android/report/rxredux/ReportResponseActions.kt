/*
 * Turns a draft and its attachment refresh result into an ordered run of actions that refresh the
 * draft, move to a step and re-enable submit. Valid attachments lead on to the details step;
 * invalid ones send the flow back to the images step with a retry error.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.Report.MoveTo
import com.obmenix.ma.android.actions.Report.ReenableSubmit
import com.obmenix.ma.android.actions.Report.RefreshDraft
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.report.ReportState

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import kotlin.Pair

internal object ReportResponseActions :
    Function<Pair<Draft, RefreshAttachments>, ObservableSource<out PresenterAction>> {

    override fun apply(t: Pair<Draft, RefreshAttachments>): ObservableSource<out PresenterAction> {
        val (draft, attachments) = t

        val moveToEnd: PresenterAction
        val toEnd: PresenterAction
        val showError: PresenterAction
        // When invalid, the attachment refresh action itself is re-emitted and a retry-images
        // error is shown; when valid, both of those slots hold Nop, so the sequence always has
        // five items.
        if (attachments.isValid) {
            moveToEnd = Nop()
            toEnd = MoveTo(ReportState.Step.Details)
            showError = Nop()
        } else {
            moveToEnd = attachments
            toEnd = MoveTo(ReportState.Step.Images)
            showError = ErrorDetails.retryImages()
        }
        // The order is fixed: draft refresh, step move, attachment action or Nop, error or Nop,
        // and re-enable submit last.
        return Observable.concatArray(
            RefreshDraft(draft, Nop())
                .toObservable(),
            toEnd.toObservable(),
            moveToEnd.toObservable(),
            showError.toObservable(),
            ReenableSubmit.toObservable()
        )
    }


}
