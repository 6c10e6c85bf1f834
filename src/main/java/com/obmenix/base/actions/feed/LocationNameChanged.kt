/*
 * Presenter action carrying a new location name as a non-null string.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

data class LocationNameChanged(val name: String): PresenterAction()
