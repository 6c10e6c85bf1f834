package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.InteractorAction

/**
 * Starts following the map bounds given by the user; each new box reloads the issues inside it.
 */
object ObserveBounds : InteractorAction()
