package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.UIAction

/**
 * Asks the filter activity to open the Category filter screen.
 */
object NavigateToCategoryFilter : UIAction()
