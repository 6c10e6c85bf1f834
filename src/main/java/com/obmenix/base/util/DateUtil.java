/*
 * Converts between ISO-8601 offset strings, java.util.Date, epoch milliseconds, LocalDate and
 * ThreeTen ZonedDateTime, and formats values for display. Date, millisecond and LocalDate inputs
 * first become a ZonedDateTime in the device's default zone, so the offsets in the ISO strings
 * this produces follow that zone. Only toYearMonthDayFormat formats in UTC.
 */
package com.obmenix.base.util;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class DateUtil {

    public static CharSequence getRelativeTimeSpanString(ZonedDateTime zonedDateTime) {
        // The DAY_IN_MILLIS resolution makes the result count whole days rather than minutes or
        // hours, measured against the current clock.
        return DateUtils.getRelativeTimeSpanString(
                zonedDateTime.toInstant().toEpochMilli(),
                System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS);
    }

    public static ZonedDateTime fromISO8601(String dateString) {
        if (dateString == null) {
            return null;
        }
        // Text without an offset, such as a bare local date-time, makes parse throw
        // DateTimeParseException.
        return ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String toISO8601(Date date) {
        return toISO8601(toZonedDateTime(date));
    }

    public static long toEpochSeconds(String date) {
        // date must be non-null: fromISO8601 returns null for null, and toEpochSecond would then
        // be called on that null.
        return fromISO8601(date).toEpochSecond();
    }

    public static String localDate(ZonedDateTime date, FormatStyle formatStyle) {
        return date.format(DateTimeFormatter.ofLocalizedDate(formatStyle));
    }

    public static String localDateTime(ZonedDateTime date, FormatStyle formatStyle) {
        return date.format(DateTimeFormatter.ofLocalizedDateTime(formatStyle));
    }

    public static String localTime(ZonedDateTime date, FormatStyle formatStyle) {
        return date.format(DateTimeFormatter.ofLocalizedTime(formatStyle));
    }

    public static String toYearMonthDayFormat(Date date) {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // and Locale.US keeps the digits ASCII.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC can differ from the local calendar day: 23:00 at UTC-5 is 04:00 UTC, so the
        // following day is printed.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    public static ZonedDateTime toZonedDateTime(Date date) {
        return toZonedDateTime(date.getTime());
    }

    public static ZonedDateTime toZonedDateTime(Long timeMillis) {
        return
                Instant.ofEpochMilli(timeMillis)
                        .atZone(ZoneId.systemDefault());
    }

    public static String formatMilliDateToISO(Long timeMillis) {
        return toISO8601(toZonedDateTime(timeMillis));
    }

    public static String toISO8601(ZonedDateTime zonedDateTime) {
        return zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static String toISO8601(LocalDate date) {
        return toISO8601(date.atStartOfDay(ZoneId.systemDefault()));
    }

    public static String toISO8601EndOfDay(LocalDate date) {
        // Midnight that begins the following day in the default zone, which lies after every
        // instant of the given day.
        return toISO8601(date.atStartOfDay(ZoneId.systemDefault()).plusDays(1));
    }
}
