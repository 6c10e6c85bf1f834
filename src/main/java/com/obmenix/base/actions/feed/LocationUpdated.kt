/*
 * Presenter action carrying an optional map point and optional bounds; both default to null, so
 * either may be absent.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.PresenterAction

data class LocationUpdated(
        val latlng: LatLng? = null,
        val latLngBounds: LatLngBounds? = null
) : PresenterAction()
