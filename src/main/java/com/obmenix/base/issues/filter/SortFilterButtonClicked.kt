/*
 * Presenter action carrying a sort type string, which defaults to "created_at".
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

data class SortFilterButtonClicked(val sortType: String = "created_at") : PresenterAction()
