/*
 * Turns an Either into the matching add-image interactor action under a given key.
 */
package com.obmenix.ma.android.actions.Attachments

import android.net.Uri

import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.InteractorAction

fun Either<Uri, String>.addImageAction(key: String): InteractorAction {
    return when (this) {
        is Either.Error -> {
            // The Error side holds a Uri and is sent as a one-item AddImages list, while the Value
            // string becomes the camera filename.
            AddImages(key,
                    listOf(error)
            )
        }
        is Either.Value -> {
            AddCameraImage(key, value)
        }
    }
}
