/*
 * Interactor action naming which FilterType the clear button applies to.
 */
package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

data class ClearButtonClicked(val filterType: FilterType): InteractorAction()
