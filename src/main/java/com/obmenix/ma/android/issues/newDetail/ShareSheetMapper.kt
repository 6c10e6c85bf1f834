/*
 * Wraps a loaded issue in the action that shows the share sheet; ShareSheetResponseMapper passes
 * it to foldResponse.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.actions.feed.DisplayShareSheet
import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.PresenterAction

object ShareSheetMapper: (Issue) -> PresenterAction {
  override fun invoke(issue: Issue): PresenterAction {
    return DisplayShareSheet(issue)
  }

}
