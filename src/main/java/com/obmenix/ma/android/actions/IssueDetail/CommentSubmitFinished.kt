package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Marks the comment form as no longer submitting.
 */
object CommentSubmitFinished : PresenterAction()
