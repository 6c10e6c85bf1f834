/*
 * Interactor action with no real data; its placeholder field defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class CancelReport(val nothing: Any = false) :
    InteractorAction()
