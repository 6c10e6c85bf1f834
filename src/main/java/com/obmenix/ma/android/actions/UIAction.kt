package com.obmenix.ma.android.actions

/**
 * An action meant for the view: the core machine keeps it as the single event to show.
 */
open class UIAction : PresenterAction()
