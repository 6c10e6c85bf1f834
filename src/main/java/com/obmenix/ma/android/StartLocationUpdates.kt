package com.obmenix.ma.android

import com.obmenix.ma.android.actions.PresenterAction

/**
 * Asks for one location fix and makes it the place of the current tab ("Nearby").
 */
object StartLocationUpdates : PresenterAction()
