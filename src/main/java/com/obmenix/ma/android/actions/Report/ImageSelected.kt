/*
 * Presenter action carrying one integer position, with no range check on the value.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.ma.android.actions.PresenterAction

data class ImageSelected constructor(val position: Int) : PresenterAction()
