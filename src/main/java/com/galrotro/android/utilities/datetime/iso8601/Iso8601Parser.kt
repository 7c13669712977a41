package com.galrotro.android.utilities.datetime.iso8601

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Utility for parsing Iso8601 strings
 */
interface Iso8601Parser {

    class Impl(private val iso8601dateSimpleDateFormatProvider: () -> SimpleDateFormat) : Iso8601Parser {

        /**
         * Use this function for parsing a date in yyyy-MM-dd format. To get the current day of the week for a date, use
         * java.util.[Calendar.get]
         * @param yyyyMMdd the date in yyyy-MM-dd format
         * @return java.util.[Date] or null if an error occurs while parsing
         */
        fun parseDate(yyyyMMdd: String): Date? {
            // A formatter is fetched from the provider on every call rather than cached here.
            val format = iso8601dateSimpleDateFormatProvider.invoke()
            // Unparseable input makes parse throw, which becomes null instead of propagating.
            return runCatching {
                format.parse(yyyyMMdd)
            }.getOrNull()
        }
    }
}
