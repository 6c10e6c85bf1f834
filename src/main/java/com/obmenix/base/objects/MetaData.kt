package com.obmenix.base.objects

/**
 * The "metadata" block of a list response.
 */
data class MetaData(val pagination: Pagination = Pagination())
