package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The flag (report) button of the issue was tapped.
 */
object FlagIssueItemSelected : InteractorAction()
