package com.obmenix.ma.android.data.report

import com.obmenix.base.objects.Attachment

/**
 * Drops empty attachments, then clears any error on the rest.
 */
val List<Attachment>.withoutErrors: List<Attachment> get() =
    filterNot(Attachment::isEmpty).map { it.withoutError() }

/**
 * Compares filenames in order, so the same files reordered count as not equal.
 */
infix fun List<Attachment>.isNotEqual(otherList: List<Attachment>) =
    this.map { it.filename } != otherList.map { it.filename }

fun List<Attachment>.isUploading() = any(Attachment::isUploading)

fun List<Attachment>.isNotUploading() = none(Attachment::isUploading)

fun List<Attachment>.isValid(): Boolean = all(Attachment::isValid)

/**
 * Needs both an extracted flag and a location; null when none match.
 */
fun List<Attachment>.findWithLocation() =
    firstOrNull { it.locationExtracted && it.location != null }
