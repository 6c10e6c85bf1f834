package com.obmenix.ma.android.util

/**
 *  Returns this if not blank
 *  Otherwise returns alternate(may be blank too)
 */
fun String.nonBlankOrElse(alternate: String): String {
    // Whitespace-only strings count as blank, so "  ".nonBlankOrElse("x") gives "x".
    return if (isBlank()) alternate else this
}
