package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * A location was submitted; its precision is checked next.
 */
object ConfirmLocation : PresenterAction()
