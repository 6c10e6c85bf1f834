package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The Geography row on the main filter screen was tapped: opens its sub-screen.
 */
object GeographyFilterButtonClicked : InteractorAction()
