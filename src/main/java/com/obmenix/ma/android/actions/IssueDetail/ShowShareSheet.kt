package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The share button was tapped; opens the share sheet for the issue.
 */
object ShowShareSheet : InteractorAction()
