/*
 * Interactor action with one defaulted field, so every instance built with the default equals
 * every other.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.InteractorAction

data class ObserveReport(val nothing: Any = false) : InteractorAction()
