/*
 * Presenter action carrying a DateTriple for the due-at range's end.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class EndDueAtChanged(val dateTriple: DateTriple): PresenterAction()
