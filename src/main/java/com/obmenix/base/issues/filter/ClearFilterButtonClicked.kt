package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Clear on the main filter screen: the filter is reset and the result is set to cancelled.
 */
object ClearFilterButtonClicked : InteractorAction()
