/*
 * Holds a calendar date as plain year, month and day numbers, where a zero in any field means "no
 * date". The secondary constructors build it from nullable threeten dates (null gives the all-zero
 * empty value) or from a Calendar. Its ISO-8601 and localized string conversions return an empty
 * string for an empty date instead of building a LocalDate.
 */
package com.obmenix.base.data

import com.obmenix.base.util.toISO8601
import com.obmenix.base.util.toISO8601EndOfDay
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

data class DateTriple(
    val year: Int = 0,
    val month: Int = 0,
    val day: Int = 0
) {

    constructor(zonedDateTime: ZonedDateTime?) : this(
        zonedDateTime?.year ?: 0,
        zonedDateTime?.monthValue ?: 0,
        zonedDateTime?.dayOfMonth ?: 0
    )

    constructor(localDate: LocalDate?) : this(
        localDate?.year ?: 0,
        localDate?.monthValue ?: 0,
        localDate?.dayOfMonth ?: 0
    )

    /**
     * Calendar months start at zero, so one is added to match LocalDate's one-based months;
     * January gives 0 + 1 = 1.
     */
    constructor(calendar: Calendar) : this(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    fun isEmpty() = year == 0 || month == 0 || day == 0

    fun isToday(): Boolean {
        val now = LocalDate.now()
        return year == now.year && month == now.monthValue && day == now.dayOfMonth
    }

    val toIso8601: String
        get() = if (isEmpty()) "" else toLocalDate.toISO8601()

    val toIso8601EndOfDay: String
        get() = if (isEmpty()) "" else toLocalDate.toISO8601EndOfDay()

    /**
     * LocalDate.of throws DateTimeException for an empty or out-of-range triple, which is why the
     * conversions above check isEmpty first.
     */
    val toLocalDate: LocalDate
        get() = LocalDate.of(year, month, day)

    fun toLocalString(format: FormatStyle = FormatStyle.SHORT): String =
        if (isEmpty()) "" else toLocalDate.format(DateTimeFormatter.ofLocalizedDate(format))
}
