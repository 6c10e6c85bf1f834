package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

/**
 * The map camera started moving after a user gesture.
 */
object CameraMoving : PresenterAction()
