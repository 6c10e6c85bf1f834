package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Collapses the comment form and clears its focus.
 */
object HandleCommentFormCollapse : InteractorAction()
