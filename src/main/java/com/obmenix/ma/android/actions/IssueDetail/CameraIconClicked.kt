package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The camera icon of the comment form was tapped.
 */
object CameraIconClicked : InteractorAction()
