/*
 * Presenter action pairing a search query with its place suggestions; both default to empty.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.location.PlaceSuggestion

data class PlaceSearchResult(
    val query: String = "",
    val places: List<PlaceSuggestion> = emptyList()) : PresenterAction()
