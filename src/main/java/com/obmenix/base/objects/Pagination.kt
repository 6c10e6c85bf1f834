package com.obmenix.base.objects

/**
 * Paging block of a list response. nextPage is null and nextPageUrl blank on the last page.
 */
data class Pagination(
        val pages: Int? = null,
        val nextPage: Int? = null,
        val nextPageUrl: String = ""
)
