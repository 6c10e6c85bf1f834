package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The vote button was tapped: votes, or revokes the vote the user gave before.
 */
object VoteOrRevoke : InteractorAction()
