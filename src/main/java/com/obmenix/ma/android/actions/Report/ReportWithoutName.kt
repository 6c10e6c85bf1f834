package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The reporter's name is hidden from the report.
 */
object ReportWithoutName : InteractorAction()
