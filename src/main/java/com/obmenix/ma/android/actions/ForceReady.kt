package com.obmenix.ma.android.actions

/**
 * Clears the busy counter at once.
 */
object ForceReady : NavigationAction()
