/*
 * Presenter action carrying a flag that tells whether the current place is unknown.
 */
package com.obmenix.base.actions.feed

import com.obmenix.ma.android.actions.PresenterAction

data class CurrentPlaceUnknown(val placeUnknown: Boolean): PresenterAction()
