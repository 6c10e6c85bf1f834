package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The canned message tab of the comment form was tapped.
 */
object CannedMessageTabClicked : InteractorAction()
