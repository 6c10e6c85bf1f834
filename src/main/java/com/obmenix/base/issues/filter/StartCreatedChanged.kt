/*
 * Presenter action carrying the DateTriple for the created-at start, without a default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class StartCreatedChanged(val dateTriple: DateTriple) : PresenterAction()
