/*
 * Interactor action carrying the clicked geography row's id for FilterRowClicked.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class GeographyRowClicked(override val id : String) : InteractorAction(), FilterRowClicked
