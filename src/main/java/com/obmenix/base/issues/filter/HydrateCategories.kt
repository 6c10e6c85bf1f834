/*
 * Presenter action delivering ServiceRequestType categories, with an empty list when none are
 * given.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateCategories(val categories: List<ServiceRequestType> = listOf()) : PresenterAction()
