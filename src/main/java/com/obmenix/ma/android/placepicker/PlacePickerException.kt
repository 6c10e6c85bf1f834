package com.obmenix.ma.android.placepicker

/**
 * The place search could not be started (for instance, the places service is unavailable).
 */
class PlacePickerException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
