package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Fetches the organization's members for the assignee filter.
 */
object RefreshAssignees : InteractorAction()
