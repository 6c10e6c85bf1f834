package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to take the focus away from the comment field.
 */
object ClearCommentFormFocus : UIAction()
