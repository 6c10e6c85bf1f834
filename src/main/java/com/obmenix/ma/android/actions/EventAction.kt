package com.obmenix.ma.android.actions

/**
 * An action reporting that something happened (an upload finished, ...).
 */
open class EventAction : PresenterAction()
