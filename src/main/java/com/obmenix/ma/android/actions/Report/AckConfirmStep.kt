/*
 * Action data that pairs a report step with its draft and an optional list of messages, which
 * defaults to empty when omitted.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.Draft
import com.obmenix.ma.android.report.ReportState

data class AckConfirmStep(
    val step: ReportState.Step,
    val draft: Draft,
    val messages: List<Message> = emptyList()
) :
    PresenterAction()
