/*
 * Formats ZonedDateTime values through DateUtil and returns "" for a null receiver instead of
 * throwing. The ISO 8601 helpers delegate directly, as a property on ZonedDateTime and as
 * functions on LocalDate.
 */
package com.obmenix.base.util

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.FormatStyle

fun ZonedDateTime?.date(style: FormatStyle): String =
    this?.let { DateUtil.localDate(it, style) } ?: ""

fun ZonedDateTime?.time(style: FormatStyle): String =
    this?.let { DateUtil.localTime(it, style) } ?: ""

fun ZonedDateTime?.dateTime(style: FormatStyle): String =
    this?.let { DateUtil.localDateTime(it, style) } ?: ""

val ZonedDateTime.toISO8601: String
    get() = DateUtil.toISO8601(this)

fun LocalDate.toISO8601(): String =
    DateUtil.toISO8601(this)

fun LocalDate.toISO8601EndOfDay(): String =
    DateUtil.toISO8601EndOfDay(this)
