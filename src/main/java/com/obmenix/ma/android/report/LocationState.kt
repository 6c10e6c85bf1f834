/*
 * Holds immutable map and address state. Updates are made through copy, and version lets a state
 * be re-emitted without any other change.
 */
package com.obmenix.ma.android.report

import com.obmenix.base.location.Geo
import com.obmenix.base.location.PlaceSuggestion

data class LocationState(
    val location: Geo.Point? = null,
    val zoom: Float = 13f,
    val isMoving: Boolean = false,
    val address: String = "",
    val addressSearchPending: Boolean = false,
    val addressCandidate: List<PlaceSuggestion> = emptyList(),
    val reportAddress: String = "",
    val stepState: StepState = StepState(),
    val mapType: MapStyle = MapStyle.Default,
    val attribution: String? = null,
    val pendingTransactionId: Int = 0,
    val version: Int = 0
) {
    /**
     * True only on the step from no location to a location. For example, previous null and current
     * set gives true; both set, or current null, gives false.
     */
    fun isFirstLocation(previousLocation: Geo.Point?) =
        location != null && previousLocation == null

    /**
     * version is part of data-class equality, so the copy is unequal to this state even when every
     * other field matches.
     */
    val refresh get() = copy(version = version + 1)

    val isStable get() = !isMoving

    enum class MapStyle {
        Default,
        Satellite
    }
}
