/*
 * Presenter action carrying the DateTriple for the closed-at start, without a default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class StartClosedChanged(val dateTriple: DateTriple) : PresenterAction()
