/*
 * Presenter action that carries a low-visibility flag, which defaults to false.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class ChangeVisibilityMode(val lowVisibility: Boolean = false) :
    PresenterAction()
