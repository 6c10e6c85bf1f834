package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The reporter's name is shown with the report.
 */
object ReportWithName : InteractorAction()
