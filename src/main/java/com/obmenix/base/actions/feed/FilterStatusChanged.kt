/*
 * Presenter action carrying a flag that tells whether the filter is the default.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

data class FilterStatusChanged(val isDefaultFilter: Boolean): PresenterAction()
