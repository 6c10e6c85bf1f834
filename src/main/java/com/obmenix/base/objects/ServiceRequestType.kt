package com.obmenix.base.objects

/**
 * A request category as listed by the request types endpoint. The id is a string because the
 * special community category has the id "other".
 */
data class ServiceRequestType(
        val id: String = "",
        val title: String = "",
        val organization: String = "",
        val privateVisibility: Boolean = false,
        val potentialDuplicateIssuesUrl: String? = null,
        val url: String = ""
)
