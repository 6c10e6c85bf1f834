/*
 * Holds one page of a list response with its metadata and gives the next page's URL.
 */
package com.obmenix.base.objects

import com.google.gson.annotations.SerializedName

class PaginatedList<T> {
    var metadata: MetaData? = null


    /**
     * Gson fills this field from whichever of these four keys the response uses.
     */
    @SerializedName(value = "memberships", alternate = ["geographies", "request_types", "canned_messages"])
    var list: List<T> = emptyList()

    fun hasNextPageUrl(): Boolean {
        return !metadata?.pagination?.nextPageUrl.isNullOrBlank()
    }

    /**
     * Yields an empty string when there is no non-blank next URL.
     */
    val nextPageUrl: String
        get() = if (hasNextPageUrl()) metadata!!.pagination.nextPageUrl else ""
}
