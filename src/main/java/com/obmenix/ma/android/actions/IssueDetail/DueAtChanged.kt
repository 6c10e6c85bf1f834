/*
 * Presenter action wrapping one required DateTriple, with no default and no null.
 */
package com.obmenix.ma.android.actions.IssueDetail

import com.obmenix.base.data.DateTriple
import com.obmenix.ma.android.actions.PresenterAction

data class DueAtChanged(val dateTriple: DateTriple): PresenterAction()
