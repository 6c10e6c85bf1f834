/*
 * Builds the flag dialog action from a loaded issue, passing on only its id;
 * FlagIssueResponseMapper uses it.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagIssueDialog
import com.obmenix.ma.android.actions.PresenterAction

object ShowFlagDialogMapper: (Issue) -> PresenterAction {
  override fun invoke(issue: Issue): PresenterAction {
    return ShowFlagIssueDialog(issue.id)
  }

}
