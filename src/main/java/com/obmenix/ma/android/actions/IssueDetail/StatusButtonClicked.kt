package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The status button of the comment form was tapped.
 */
object StatusButtonClicked : InteractorAction()
