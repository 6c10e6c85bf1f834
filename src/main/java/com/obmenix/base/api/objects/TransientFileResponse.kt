package com.obmenix.base.api.objects

/**
 * Answer to a file upload: location is the url of the stored file.
 */
data class TransientFileResponse(val location: String? = null)
