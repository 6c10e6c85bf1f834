/*
 * Holds an hour and minute and turns them into a LocalTime, which is formatted for the device
 * locale in SHORT style by default.
 */
package com.obmenix.base.data

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

data class TimePair(
    val hour: Int,
    val minute: Int
) {

    /**
     * LocalTime.of throws if the hour is outside 0–23 or the minute is outside 0–59.
     */
    val toLocalTime: LocalTime
        get() = LocalTime.of(hour, minute)

    fun toLocalString(format: FormatStyle = FormatStyle.SHORT): String = toLocalTime.format(
        DateTimeFormatter.ofLocalizedTime(format)
    )
}
