package com.obmenix.base.issues.filter

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Loads the stored filter into the screen state.
 */
object LoadFilterState : InteractorAction()
