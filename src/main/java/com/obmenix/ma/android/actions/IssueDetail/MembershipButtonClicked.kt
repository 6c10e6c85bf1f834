package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The Membership menu item was tapped.
 */
object MembershipButtonClicked : InteractorAction()
