package com.obmenix.base.issues.filter

/**
 * A tapped row of a filter list; its id is toggled in the matching list of the filter.
 */
interface FilterRowClicked {
    /**
     * Ids are Strings, whatever type the listed item uses.
     */
    val id: String
}
