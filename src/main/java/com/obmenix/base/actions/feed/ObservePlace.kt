package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Starts following the Issues place; each new place reloads the issues around it.
 */
object ObservePlace : InteractorAction()
