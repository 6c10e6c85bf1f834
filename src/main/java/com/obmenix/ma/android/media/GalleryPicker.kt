package com.obmenix.ma.android.media

import android.content.Intent

/**
 * The intent that lets the user pick one or more images from the device; ImageIntentHelper reads
 * the picked uris from its result.
 */
object GalleryPicker {

    /**
     * A new intent on each read, so extras one caller adds never reach another.
     */
    @JvmStatic
    val intent: Intent
        get() = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
}
