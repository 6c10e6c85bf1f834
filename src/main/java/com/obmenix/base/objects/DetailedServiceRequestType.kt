package com.obmenix.base.objects

/**
 * A request category with its questions, as loaded from the category's url when the reporter picks
 * it. isForeign marks a category outside the organization's zones, isUnaffiliated one that no
 * organization serves.
 */
data class DetailedServiceRequestType(
        val id: String = "",
        val title: String = "",
        val organization: String = "",
        val questions: List<Question> = emptyList(),
        val permitGuestReporting: Boolean = false,
        val isForeign: Boolean = false,
        val isUnaffiliated: Boolean = false
)
