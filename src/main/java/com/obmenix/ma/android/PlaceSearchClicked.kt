package com.obmenix.ma.android

import com.obmenix.ma.android.actions.PresenterAction

/**
 * The user asked to search for a place (toolbar or search button).
 */
object PlaceSearchClicked : PresenterAction()
