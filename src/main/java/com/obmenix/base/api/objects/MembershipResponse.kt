/*
 * Carries a list of Membership values as one response object.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.Membership

data class MembershipResponse(val memberships: List<Membership>) {}
