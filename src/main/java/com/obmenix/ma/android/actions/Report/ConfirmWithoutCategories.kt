package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The user goes on from the location step although no request types exist there.
 */
object ConfirmWithoutCategories : InteractorAction()
