/*
 * Picasso callback for an attachment image: a failed load dispatches FileRenderError with the
 * attachment's index to the fragment's issue detail view model, and a successful load triggers
 * nothing.
 */
package com.obmenix.ma.android.issues.newDetail

import android.view.ViewGroup

import com.obmenix.ma.android.actions.IssueDetail.FileRenderError
import com.squareup.picasso.Callback

class AttachmentErrorCallback(
    private val index: Int,
    private val frag: IssueDetailFrag,
    private val container: ViewGroup,
    private val onClick: (index: Int) -> Unit,
) : Callback {
    override fun onError() {
        frag.issueDetailViewModel.dispatch(FileRenderError(index))
    }

    override fun onSuccess() {
        // do nothing
    }
}
