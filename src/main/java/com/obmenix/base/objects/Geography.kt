/*
 * Holds a geography's id, title and url, with zero and empty-string defaults.
 */
package com.obmenix.base.objects

data class Geography(
        val id: Int = 0,
        val title: String = "",
        val url: String = ""
)
