package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * The DueDate row on the main filter screen was tapped: opens its sub-screen.
 */
object DueDateFilterButtonClicked : InteractorAction()
