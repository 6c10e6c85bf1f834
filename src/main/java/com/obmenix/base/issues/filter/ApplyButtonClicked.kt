package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Apply on a filter sub-screen: goes back to the main filter screen.
 */
object ApplyButtonClicked : InteractorAction()
