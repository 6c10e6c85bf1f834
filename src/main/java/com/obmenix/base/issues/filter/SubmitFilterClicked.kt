package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Search or back on the main filter screen: the filter is stored and the screen closes.
 */
object SubmitFilterClicked : InteractorAction()
