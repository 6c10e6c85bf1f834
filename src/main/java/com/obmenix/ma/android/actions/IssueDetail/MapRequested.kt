package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The location button was tapped; opens the issue map.
 */
object MapRequested : InteractorAction()
