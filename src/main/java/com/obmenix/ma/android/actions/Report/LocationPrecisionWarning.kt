/*
 * Presenter action for a warning: visibility defaults to false, while the point is nullable with
 * no default, so callers must always pass it.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.PresenterAction

data class LocationPrecisionWarning constructor(val visible: Boolean = false,
                                                val point: Geo.Point?) :PresenterAction() {
}
