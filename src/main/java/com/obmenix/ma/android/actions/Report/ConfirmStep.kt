/*
 * Interactor action that carries the report step being confirmed.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.ReportState

data class ConfirmStep(val step: ReportState.Step) : InteractorAction()
