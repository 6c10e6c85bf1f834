package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Marks the comment form as submitting.
 */
object CommentSubmitStart : PresenterAction()
