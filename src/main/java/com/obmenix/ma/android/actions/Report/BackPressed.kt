/*
 * Interactor action that carries the report step a back press applies to.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.report.ReportState

data class BackPressed(val step: ReportState.Step) :
    InteractorAction()
