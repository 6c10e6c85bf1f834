/*
 * Interactor action holding one Issue, defaulting to a newly constructed Issue().
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class ShowIssue(val issue: Issue = Issue()): InteractorAction()
