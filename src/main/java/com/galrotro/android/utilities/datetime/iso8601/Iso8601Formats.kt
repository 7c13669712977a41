package com.galrotro.android.utilities.datetime.iso8601

import com.galrotro.kotlin.readonlyThreadLocal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The shared ISO-8601 formats. SimpleDateFormat isn't thread-safe, so each thread gets its own
 * instance of each; Locale.US keeps the digits ASCII.
 */
object Iso8601Formats {

    val DATE_FORMAT_ISO_8601: SimpleDateFormat by readonlyThreadLocal {
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    val DATE_TIME_FORMAT_ISO_8601: SimpleDateFormat by readonlyThreadLocal {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }

    val DATE_TIME_MILLIS_FORMAT_ISO_8601: SimpleDateFormat by readonlyThreadLocal {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    }
}
