package com.obmenix.ma.android.actions

/**
 * An action that asks for work (side effects) rather than describing a view event.
 */
open class InteractorAction : PresenterAction()
