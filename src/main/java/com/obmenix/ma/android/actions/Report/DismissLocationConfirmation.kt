package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The location-change confirmation was acknowledged.
 */
object DismissLocationConfirmation : InteractorAction()
