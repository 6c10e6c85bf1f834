/*
 * UI action carrying a required issue status, plus an optional issue and an optional error
 * message, both defaulting to null.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.UIAction

data class FinishReport constructor (val status: IssueStatus, val issue : Issue?=null, val error : Message?=null) : UIAction()
