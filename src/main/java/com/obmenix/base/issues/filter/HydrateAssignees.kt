/*
 * Presenter action delivering a list of Membership assignees, empty by default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.Membership
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateAssignees(val assignees: List<Membership> = listOf()) : PresenterAction()
