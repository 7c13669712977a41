package com.galrotro.android.browse.view

import com.galrotro.android.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Looks up the text of a string resource id. */
internal fun interface Resolver {
    fun resolve(id: Int): String
}

/** Formats [date] with a date [pattern] in [locale]. */
internal fun interface PatternFormatter {
    fun format(pattern: String, date: Date, locale: Locale): String
}

/**
 * A piece of feed text still to be put into words: plain text, a string resource, or a date.
 */
internal sealed interface TextRes {

    data class Text(val value: String) : TextRes

    data class Resource(val id: Int) : TextRes

    /**
     * A date shown as "tonight" on the current day, "tomorrow" on the next one, and in [pattern]
     * otherwise.
     */
    data class DateText(val date: Date, val pattern: String) : TextRes

    /**
     * [calendar] is reset to the current time on each call; it only serves the day comparison.
     */
    fun interpret(resolver: Resolver, formatter: PatternFormatter, calendar: Calendar, locale: Locale): String =
        when (this) {
            is Text -> value
            is Resource -> resolver.resolve(id)
            is DateText -> {
                calendar.timeInMillis = System.currentTimeMillis()
                val today = calendar.get(Calendar.YEAR) to calendar.get(Calendar.DAY_OF_YEAR)
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                val tomorrow = calendar.get(Calendar.YEAR) to calendar.get(Calendar.DAY_OF_YEAR)
                calendar.time = date
                when (calendar.get(Calendar.YEAR) to calendar.get(Calendar.DAY_OF_YEAR)) {
                    today -> resolver.resolve(R.string.browse_date_tonight)
                    tomorrow -> resolver.resolve(R.string.browse_date_tomorrow)
                    else -> formatter.format(pattern, date, locale)
                }
            }
        }
}
