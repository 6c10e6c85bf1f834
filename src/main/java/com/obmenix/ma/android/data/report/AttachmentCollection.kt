/*
 * Groups attachment lists under string keys in one mutable map.
 */
package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment

/**
 * Each instance built without arguments gets its own new empty HashMap.
 */
data class AttachmentCollection(
    val attachments: MutableMap<String, List<Attachment>> = HashMap()
)
