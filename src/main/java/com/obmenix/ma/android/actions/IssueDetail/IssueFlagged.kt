/*
 * Interactor action pairing a required issue id with a message that defaults to empty.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

data class IssueFlagged(val issueId: Int, val message: String = "") : InteractorAction()
