package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the view to scroll to the comment just created.
 */
object ShowCreatedComment : UIAction()
