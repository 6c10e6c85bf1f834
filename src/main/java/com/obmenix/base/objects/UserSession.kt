/*
 * Bundles the current user and chosen membership and derives organization, id and
 * membership-selection state from them.
 */
package com.obmenix.base.objects

import com.obmenix.base.api.objects.Organization

data class UserSession(
    val currentUser: User? = null,
    val currentMembership: Membership? = null,
) {

    val currentOrganization: Organization? = currentMembership?.organization

    val currentUserId: String = currentUser?.id.toString()

    val hasMemberships = currentUser?.hasMemberships == true

    /**
     * False whenever the user is null.
     */
    val isMembershipSelectionRequired = currentMembership == null && hasMemberships

}
