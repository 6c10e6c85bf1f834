package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Scrolls to the comment section and opens the comment form.
 */
object ShowCommentsAndCreate : InteractorAction()
