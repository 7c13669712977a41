package com.galrotro.android.utilities.datetime.iso8601

import java.text.SimpleDateFormat
import java.util.Date

interface Iso8601Formatter {

    fun formatDateTime(date: Date): String

    /**
     * Formats dates as ISO8601 date and time strings
     */
    class Impl(
        val iso8601DateTimeSimpleDateFormatProvider: () -> SimpleDateFormat,
        val iso8601DateTimeMillisSimpleDateFormatProvider: () -> SimpleDateFormat,
    ) : Iso8601Formatter {

        /**
         * Formats a date to an ISO8601 date and time string
         */
        override fun formatDateTime(date: Date): String {
            // The provider is invoked on every call, so each format uses whatever instance it
            // returns.
            return iso8601DateTimeSimpleDateFormatProvider().format(date)
        }
    }
}
