/*
 * Decides the submit outcome from a RefreshAttachments snapshot. The effects and token fields are
 * public because SubmitReportResponse, built with this step, reads them back, so the repository
 * response is processed with the same token used for submitting.
 */
package com.obmenix.ma.android.report.rxredux

import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ReenableSubmit

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Submits the report once its attachments are uploaded and valid;
 * otherwise shows an error and re-enables submitting.
 */
internal class SubmitReportStep(
        val effects: ReportEffects,
        val token: String?
) : Function<RefreshAttachments, ObservableSource<out PresenterAction>> {
    override fun apply(
            attachments: RefreshAttachments
    ): ObservableSource<out PresenterAction> =
            when {
                // This check runs first, so attachments still uploading get the pending-upload
                // message even if they are also invalid.
                attachments.isUploading ->
                    Observable.concatArray(
                            ErrorDetails(
                                    Message(
                                            actionId = R.string.ok,
                                            textId = R.string.rpt_photo_uploading_pending
                                    )
                            ).toObservable(),
                            ReenableSubmit.toObservable()
                    )
                // Invalid attachments get the retry-images error; both error branches end with
                // ReenableSubmit so submitting is turned back on.
                !attachments.isValid -> Observable.concatArray(
                        ErrorDetails.retryImages().toObservable(),
                        ReenableSubmit.toObservable()
                )
                else ->
                    effects.reportStepperRepository.submitReport(attachments.attachments, token)
                            .flatMapObservable(
                                    SubmitReportResponse(this)
                            )
            }
}
