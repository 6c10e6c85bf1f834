/*
 * Presenter action carrying one id string, compared by value as a data class.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.PresenterAction

data class AssignedToSingleId(val id: String): PresenterAction()
