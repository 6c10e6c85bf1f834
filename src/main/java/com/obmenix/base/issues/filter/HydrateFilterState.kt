/*
 * Presenter action carrying a required IssueFilter, which has no default value.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.objects.IssueFilter
import com.obmenix.ma.android.actions.PresenterAction

data class HydrateFilterState(val issueFilter: IssueFilter) : PresenterAction()
