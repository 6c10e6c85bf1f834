/*
 * UI action carrying a map camera's integer reason code, a position and bounds that may be null.
 */
package com.obmenix.base.actions.feed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.ma.android.actions.UIAction

data class CameraIdle(val reason: Int, val latlng : LatLng, val latLngBounds: LatLngBounds?) : UIAction()
