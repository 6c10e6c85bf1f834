package com.obmenix.ma.android.actions

/**
 * Each constant carries the lowercase string form in hint, kept apart from the Kotlin name.
 */
enum class AddressHint(val hint: String) {
    /**
     * A potential address
     */
    Address("address"),
    /**
     * A potential location
     */
    Location("location"),
    /**
     * A non description
     */
    None("none")
}
