/*
 * Holds the criteria for an issue search and turns them into request parameters. Callers set the
 * fields directly, then get() writes each one into mParams under a fixed key and returns that same
 * map. checkIfDefault() reports whether any criterion differs from the defaults, and equals()
 * compares criteria only, never mParams.
 */
package com.obmenix.base.objects

import com.obmenix.base.data.DateTriple
import com.obmenix.base.util.StringUtils
import com.obmenix.base.util.hasSameElements
import java.io.Serializable

/**
 * The default sortFilter equals SORT_BY_NEWEST, so a filter built without arguments keeps that
 * sort in checkIfDefault(). copy() passes on the same mParams reference.
 */
data class IssueFilter (

        var sortFilter: String = "created_at",
        var statusFilters: List<String> = emptyList(),
        var userIdFilters: List<String> = emptyList(),
        var categoryIdFilters: List<String> = emptyList(),
        var geographyIdFilter: List<String> = emptyList(),
        var keywords: String = "",

        var dueAtStart: DateTriple = DateTriple(),
        var dueAtEnd: DateTriple = DateTriple(),
        var createdStart: DateTriple = DateTriple(),
        var createdEnd: DateTriple = DateTriple(),
        var closedStart: DateTriple = DateTriple(),
        var closedEnd: DateTriple = DateTriple(),


        val mParams: MutableMap<String, String> = HashMap()
) : Serializable {

    /**
     * True only when every list and keywords are empty, each date equals DateTriple(), and the
     * sort is newest first; any one set criterion gives false.
     */
    fun checkIfDefault() : Boolean{

        return statusFilters.isEmpty()
                &&  userIdFilters.isEmpty()
                &&  categoryIdFilters.isEmpty()
                &&  geographyIdFilter.isEmpty()

                &&  dueAtEnd == DateTriple()
                &&  dueAtStart == DateTriple()
                &&  createdStart == DateTriple()
                &&  createdEnd == DateTriple()
                &&  closedStart == DateTriple()
                &&  closedEnd == DateTriple()

                &&  keywords.isEmpty()
                &&  sortFilter == SORT_BY_NEWEST

    }

    override fun equals(other: Any?): Boolean {
        // mParams is left out, so two filters with the same criteria are equal whatever get() last
        // wrote.
        return other is IssueFilter
                && StringUtils.equals(keywords, other.keywords)
                && StringUtils.equals(sortFilter, other.sortFilter)
                && statusFilters.hasSameElements(other.statusFilters)
                && categoryIdFilters.hasSameElements(other.categoryIdFilters)
                && geographyIdFilter.hasSameElements(other.geographyIdFilter)
                && userIdFilters.hasSameElements(other.userIdFilters)
                && dueAtStart == other.dueAtStart
                && dueAtEnd == other.dueAtEnd
                && createdStart == other.createdStart
                && createdEnd == other.createdEnd
                && closedStart == other.closedStart
                && closedEnd == other.closedEnd
    }

    override fun hashCode(): Int {
        // Only keywords, statusFilters and sortFilter feed the hash. With keywords hash k the
        // second step gives 41*41+k = 1681+k, and Int overflow wraps.
        var hashCode = 41
        hashCode = 41 * hashCode + keywords.hashCode()
        hashCode = 41 * hashCode + statusFilters.hashCode()
        hashCode = 41 * hashCode + sortFilter.hashCode()
        return hashCode
    }

    fun get(): MutableMap<String, String> {

        // Each call rewrites all these keys, replacing earlier values; other keys in mParams stay.
        mParams["status"] = StringUtils.join(statusFilters, ",")
        mParams["assigned"] = StringUtils.join(userIdFilters, ",")
        mParams["request_types"] = StringUtils.join(categoryIdFilters, ",")
        mParams["geographies"] = StringUtils.join(geographyIdFilter, ",")

        mParams["due_at_after"] = dueAtStart.toIso8601
        // Upper bounds use the end-of-day form, lower bounds the plain one.
        mParams["due_at_before"] = dueAtEnd.toIso8601EndOfDay

        mParams["after"] = createdStart.toIso8601
        mParams["before"] = createdEnd.toIso8601EndOfDay

        mParams["closed_at_after"] = closedStart.toIso8601
        mParams["closed_at_before"] = closedEnd.toIso8601EndOfDay

        mParams["sort"] = sortFilter
        mParams["search"] = keywords

        // Callers get the live map, so changing it changes mParams.
        return mParams

    }


    companion object {

        /**
         * SORT_BY_NEWEST is the sort checkIfDefault() treats as default.
         */
        const val SORT_BY_CLOSEST = "distance"
        const val SORT_BY_NEWEST = "created_at"
        const val SORT_BY_VOTES = "rating"

        const val STATUS_ACK = "acknowledged"
        const val STATUS_ARCHIVED = "archived"
        const val STATUS_CLOSED = "closed"
        const val STATUS_OPEN = "open"
    }
}
