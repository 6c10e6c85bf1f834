/*
 * Interactor action wrapping one Issue, compared by that issue as a data class.
 */
package com.obmenix.base.actions.feed

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.InteractorAction

data class VoteOrRevoke(val issue: Issue) : InteractorAction()
