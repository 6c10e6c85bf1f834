package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Starts the report: reads the stored draft and attachments, then confirms the draft.
 */
object InitReport : InteractorAction()
