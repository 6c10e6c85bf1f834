package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Submitting ended without a new report, so submit is enabled again.
 */
object ReenableSubmit : PresenterAction()
