/*
 * Interactor action carrying a cache key and a list of image Uris, empty by default.
 */
package com.obmenix.ma.android.actions.Attachments

import android.net.Uri

import com.obmenix.ma.android.actions.InteractorAction

data class AddImages(val cacheKey: String, val imageUris: List<Uri> = listOf()) : InteractorAction()
