package com.obmenix.ma.android.actions

/**
 * An action that moves the flow or its busy state (BusyState, ReadyState, ForceReady, steps).
 */
open class NavigationAction : PresenterAction()
