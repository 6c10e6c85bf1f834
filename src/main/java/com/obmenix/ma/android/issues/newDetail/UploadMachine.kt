/*
 * Reduces the upload slice of the issue-detail state when an upload-complete action arrives,
 * turning it into a one-shot UI event. The lens focuses the machine on UploadState, so focusReduce
 * reads and returns only that slice, and every other action leaves it unchanged. An invalid upload
 * yields a retry message; a valid one yields an acknowledgement only when notifyOnUploadComplete
 * was set. Both paths clear the flag.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.UploadComplete
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.NopSingleEvent
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.RetryImages
import com.obmenix.ma.android.actions.UIAction

class UploadMachine(override val lens: Lens<IssueDetailState, UploadMachine.UploadState>) : LensMachine<IssueDetailState, UploadMachine.UploadState, PresenterAction>(lens) {

    override fun focusReduce(state: UploadState, action: PresenterAction): UploadState {
        return when (action) {
            is UploadComplete -> reduceUploadComplete(state, action)
            else -> state
        }
    }

    /**
     * The invalid check comes first, so a failed upload raises the retry error even when no notice
     * was requested.
     */
    private fun reduceUploadComplete(state: UploadState, uploadComplete: UploadComplete): UploadState {
        return when {
            uploadComplete.isValid.not() -> {
                val msg = Message(
                        actionId = R.string.err_retry_btn_text,
                        action = RetryImages,
                        textId = R.string.retry_image_message)
                state.copy(notifyOnUploadComplete = false, singleEvent = ErrorDetails(msg))
            }
            state.notifyOnUploadComplete -> {
                val msg = Message(
                        actionId = R.string.ok,
                        textId = R.string.rpt_photo_uploading_complete)
                state.copy(notifyOnUploadComplete = false, singleEvent = ErrorDetails(msg))
            }
            else -> state
        }
    }

    /**
     * The defaults mean no pending notice and a no-op event.
     */
    data class UploadState(
            val notifyOnUploadComplete: Boolean = false,
            val singleEvent: UIAction = NopSingleEvent()) {
    }


}
