/*
 * Interactor action to clear all media, defaulting to the "report" cache key and no geocode
 * location.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.InteractorAction

data class ClearAllMedia(val useGeocodeLocation: Boolean = false,
                         val cacheKey: String = "report"
) : InteractorAction()
