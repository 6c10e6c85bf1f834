/*
 * Interactor action wrapping one Issue; data-class equality compares that issue.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class RefreshIssue(val issue: Issue) : InteractorAction()
