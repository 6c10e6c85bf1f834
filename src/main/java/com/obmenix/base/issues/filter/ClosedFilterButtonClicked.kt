package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The Closed row on the main filter screen was tapped: opens its sub-screen.
 */
object ClosedFilterButtonClicked : InteractorAction()
