/*
 * Interactor action that holds the issue whose vote is withdrawn.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class UnVoteIssue(val issue: Issue): InteractorAction()
