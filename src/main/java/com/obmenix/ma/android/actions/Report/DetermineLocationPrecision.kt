/*
 * Interactor action that pairs a list of geocoded addresses with one map point, both required.
 */
package com.obmenix.ma.android.actions.Report

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.actions.InteractorAction

data class DetermineLocationPrecision constructor(val listAddresses:List<GeoAddress>, val point:Geo.Point) : InteractorAction() {
}
