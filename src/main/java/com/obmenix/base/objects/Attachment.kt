package com.obmenix.base.objects

import android.net.Uri
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress

data class Attachment(val url: String? = null,
                      val progress: Double = 0.0,
                      @Transient val uri: Uri? = null,
                      val filename: String? = null,
                      val locationExtracted: Boolean = false,
                      val location: Geo.Point? = null,
                      val address: String? = "",
                      val addressComponents: GeoAddress = GeoAddress(),
                      val errorId: Int? = null,
                      var errorMessage: String? = null
) {


    enum class Status {
        EMPTY, PENDING, CACHED, GEOCODED, SAVED, ERROR
    }

    /** Status is used in an attempt to standardize the various collections of values and make more reliable determinations */
    @delegate:Transient
    val status: Status by lazy {
        // Order sets priority: an error beats a saved url, a saved url beats a cached file, and a
        // bare uri counts only when nothing else is set.
        when {
            errorId != null || errorMessage != null -> Status.ERROR
            url != null && url.isNotBlank() -> Status.SAVED
            // A cached file becomes GEOCODED only once locationExtracted is set, even if location
            // is already present.
            filename != null && filename.isNotBlank() -> {
                if (locationExtracted)
                    Status.GEOCODED
                else
                    Status.CACHED
            }
            // Lazy and computed once; because errorMessage is a var, setting it later does not
            // change status or the flags that depend on it.
            uri != null && uri != Uri.EMPTY  && uri.toString().isNotBlank() -> Status.PENDING
            else -> {
                Status.EMPTY
            }
        }
    }

    /**
     * Intended to answer the question, "does this attachment need to be saved?"
     */
    @delegate:Transient
    val isUploading: Boolean by lazy {
        // True for EMPTY, PENDING, CACHED and GEOCODED, so an empty attachment also counts as
        // needing upload.
        status != Status.SAVED && status != Status.ERROR
    }

    /**
     * Answering if this attachment is in an acceptable state
     */
    @delegate:Transient
    val isValid: Boolean by lazy {
        status != Status.ERROR
    }


    /**
     * Answering if this attachment is totally discardable
     */
    @delegate:Transient
    val isEmpty: Boolean by lazy {
        status == Status.EMPTY
    }

    /**
     * Returns itself if it isn't an error, otherwise a copy with the error and progress cleared
     */
    fun withoutError() =
            if (isValid)
                this
            else
                copy(progress = 0.0, errorId = null, errorMessage= null)

    /**
     * Returns a copy with the url, progress and error id cleared and the given error message set.
     */
    fun withUploadError(message: String) = copy(url = null, progress = 0.0, errorId = null, errorMessage = message)
}
