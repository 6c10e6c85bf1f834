/*
 * Presenter action carrying a DateTriple for the closed range's end.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class EndClosedChanged(val dateTriple: DateTriple): PresenterAction()
