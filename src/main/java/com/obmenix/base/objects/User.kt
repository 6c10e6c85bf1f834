package com.obmenix.base.objects

/**
 * Every field has a default so Gson can build it when keys are missing; name is a var so a
 * placeholder user (for example "Unassigned") can be labelled in place.
 */
data class User(
        val id: Int? = null,
        var name: String? = null,
        val email: String? = null,
        val avatarSquareImageUrl: String? = null,
        val canAcknowledge: Boolean = false,
        val memberships: List<Membership> = emptyList()
) {

    /**
     * Computed from memberships, so it is never serialized.
     */
    val hasMemberships: Boolean
        get() = memberships.isNotEmpty()
}
