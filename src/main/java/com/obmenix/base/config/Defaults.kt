package com.obmenix.base.config

import com.obmenix.base.R

/**
 * Images shown while a picture loads, when it fails, or when there is none.
 */
object Defaults {
    /**
     * JvmField makes these plain static fields for Java callers.
     */
    @JvmField
    val NO_IMAGE_RES_ID = R.drawable.no_image

    @JvmField
    val IMAGE_DOWNLOADING_CARD = R.drawable.image_downloading_card

    @JvmField
    val IMAGE_LOAD_ERROR_RES_ID = R.drawable.image_load_error
}
