/*
 * Interactor action carrying a clicked assignee row's id, also typed as FilterRowClicked.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class AssigneeRowClicked(override val id: String): InteractorAction(), FilterRowClicked
