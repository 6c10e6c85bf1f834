package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Switches the location map between the default and the satellite style.
 */
object ToggleMapType : PresenterAction()
