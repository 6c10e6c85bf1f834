/*
 * UI action with a required status and a required moderation URL string; the issue and error
 * message are optional and default to null.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.objects.Issue
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.UIAction

data class FinishReportWithModeration constructor (val status: IssueStatus, val issue : Issue?=null, val error : Message?=null, val moderationUrl :String) : UIAction()
