/*
 * Builds a fresh AlertDialog each time it is invoked, offering two choices that both go to the
 * fragment's view model: the negative button dispatches CommentTypeSelected(PUBLIC), and the
 * positive button dispatches ClearAllMediaButFirst tagged "issue_detail".
 */
package com.obmenix.ma.android.issues.newDetail

import androidx.appcompat.app.AlertDialog

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected

internal class InternalCommentChangeDialog(private val frag: IssueDetailFrag) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        val builder = AlertDialog.Builder(frag.requireActivity())
        builder.setTitle(frag.getString(R.string.internal_comments_image_max_title))
        builder.setMessage(frag.getString(R.string.internal_comments_image_max_desc))
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            frag.issueDetailViewModel.dispatch(
                CommentTypeSelected(Issue.CommentType.PUBLIC)
            )
        }
        builder.setPositiveButton(frag.getString(R.string.remove)) { dialog, _ ->
            frag.issueDetailViewModel.dispatch(ClearAllMediaButFirst("issue_detail"))
        }
        // Runs only when the dialog is cancelled, such as by the back key or an outside touch, and
        // not after a button press; in that case it leaves the screen through onBackPressed.
        builder.setOnCancelListener {
            frag.requireActivity().onBackPressed()
        }
        return builder.create()
    }
}
