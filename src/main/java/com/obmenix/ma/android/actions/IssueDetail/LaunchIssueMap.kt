/*
 * UI action wrapping one required Issue, so its equality and hashing follow that Issue's.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.UIAction

data class LaunchIssueMap(val issue: Issue) : UIAction()
