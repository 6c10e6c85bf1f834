/*
 * UI action holding an integer issue id, which has no default value.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.ma.android.actions.UIAction

data class ShowFlagIssueDialog(val issueId: Int): UIAction()
