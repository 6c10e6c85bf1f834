package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The About menu item was tapped.
 */
object AboutButtonClicked : InteractorAction()
