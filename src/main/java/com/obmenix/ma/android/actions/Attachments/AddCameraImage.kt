/*
 * Interactor action naming a cache key and a filename for one camera image.
 */
package com.obmenix.ma.android.actions.Attachments

import com.obmenix.ma.android.actions.InteractorAction

data class AddCameraImage(
        val cacheKey: String,
        val filename: String = ""
) : InteractorAction()
