/*
 * Presenter action delivering a list of Geography entries, empty by default.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.Geography
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateGeographies(val geographies: List<Geography> = listOf()) : PresenterAction()
