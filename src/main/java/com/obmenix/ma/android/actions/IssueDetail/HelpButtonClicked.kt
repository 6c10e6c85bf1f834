package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The Help menu item was tapped.
 */
object HelpButtonClicked : InteractorAction()
