package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the filter activity to open the Assignee filter screen.
 */
object NavigateToAssigneeFilter : UIAction()
