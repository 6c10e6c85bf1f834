/*
 * Presenter action that pairs a geocoder query string with the addresses it matched.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.location.GeoAddress

data class GeocoderSearchResult(val query: String,
                                val result: List<GeoAddress>) : PresenterAction()
