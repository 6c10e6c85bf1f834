/*
 * Holds a place suggestion's primary text, with secondary text and id defaulting to empty.
 */
package com.obmenix.base.location

data class PlaceSuggestion(
    val primary: String,
    val secondary: String? = "",
    val id: String? = ""
)
