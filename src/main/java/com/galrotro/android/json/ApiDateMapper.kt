package com.galrotro.android.json

import com.galrotro.kotlin.readonlyThreadLocal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Maps the API's offset-less ISO-8601 date times (e.g. 2019-07-04T19:30:00) to and from Date.
 * The UTC format reads and writes the wall time in UTC; the local one uses the device time zone.
 */
object ApiDateMapper {

    private const val API_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    /**
     * SimpleDateFormat isn't thread-safe, so each thread gets its own. Locale.US keeps the digits
     * ASCII.
     */
    val DATE_FORMAT_UTC: SimpleDateFormat by readonlyThreadLocal {
        SimpleDateFormat(API_DATE_TIME_PATTERN, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    val DATE_FORMAT_LOCAL: SimpleDateFormat by readonlyThreadLocal {
        SimpleDateFormat(API_DATE_TIME_PATTERN, Locale.US)
    }

    /**
     * Parses a UTC date time; throws ParseException when the text does not match.
     */
    @JvmStatic
    fun toDate(s: String): Date = toDateUtc(s)

    @JvmStatic
    fun toDateUtc(s: String): Date = DATE_FORMAT_UTC.parse(s)!!

    @JvmStatic
    fun toDateLocal(s: String): Date = DATE_FORMAT_LOCAL.parse(s)!!

    @JvmStatic
    fun toApiString(date: Date): String = toApiStringUtc(date)

    @JvmStatic
    fun toApiStringUtc(date: Date): String = DATE_FORMAT_UTC.format(date)
}
