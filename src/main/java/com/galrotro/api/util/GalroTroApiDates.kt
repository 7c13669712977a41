package com.galrotro.api.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date formats of the API. SimpleDateFormat isn't thread-safe, so each thread gets its own copy.
 */
object GalroTroApiDates {

    /** Offset-less ISO-8601 date times (e.g. 2019-07-04T19:30:00), read and written in UTC. */
    @JvmField
    val DATE_FORMAT_UTC: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /** Plain dates (e.g. 1990-01-31), as sent for a date of birth. */
    @JvmField
    val DATE_OF_BIRTH_FORMAT: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial {
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
