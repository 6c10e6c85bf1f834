package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Starts following the issue filter; each change is reported and the issues are reloaded.
 */
object ObserveFilterStatus : InteractorAction()
