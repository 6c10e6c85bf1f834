package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.InteractorAction

/*
 * Fetch an issue with the given issueId.
 * refresh will force a call to get a new issue from the source.
 */
data class ShowIssueWithId(val issueId: Int = -1, val refresh: Boolean = false, val clearAttachments: Boolean = true): InteractorAction()
