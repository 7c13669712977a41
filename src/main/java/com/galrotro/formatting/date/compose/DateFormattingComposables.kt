package com.galrotro.formatting.date.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.domain.common.model.event.Event
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Remembers a date formatter with the specified input pattern, falling back if there is an error.
 */
@Composable
public fun dateFormatter(
    pattern: String,
    fallbackFormat: String,
): State<(Date) -> String> {
    // The default locale is read on every composition and used as a remember key, so a locale
    // change rebuilds the formatter.
    val locale = Locale.getDefault()
    return remember(pattern, fallbackFormat, locale) {
        // Any failure building the requested pattern, not only IllegalArgumentException, switches
        // to fallbackFormat. That fallback can still fall back to the built-in pattern.
        val dateFormatter = try {
            SimpleDateFormat(pattern, locale)
        } catch (e: Throwable) {
            safeSimpleDateFormat(fallbackFormat, locale)
        }
        derivedStateOf { { date: Date -> dateFormatter.format(date) } }
    }
}

/**
 * Remembers a date formatter with the specified input [pattern] and output [zone] (default local timezone).
 */
@Composable
public fun dateFormatter(
    pattern: String,
    locale: Locale = Locale.getDefault(),
    zone: TimeZone = TimeZone.getDefault(),
): State<(Date) -> String> {
    return remember(pattern, locale, zone) {
        safeSimpleDateFormat(
            pattern = pattern,
            locale = locale,
        ).apply {
            // Output is rendered in zone rather than the formatter's default zone.
            timeZone = zone
        }.let {
            derivedStateOf { { date: Date -> it.format(date) } }
        }
    }
}

/**
 * Remembers a date formatter that picks between [patternWithoutYear] and [patternWithYear]
 * depending on [comparisonDate].
 */
@Composable
public fun dateFormatterWithConditionalYear(
    patternWithoutYear: String,
    patternWithYear: String,
    comparisonDate: Date,
): State<((Date) -> String)> {
    val locale = Locale.getDefault()

    return remember(patternWithYear, patternWithoutYear, comparisonDate, locale) {

        val fullDateFormatter = safeSimpleDateFormat(
            pattern = patternWithYear,
            locale = locale,
        )

        val simpleDateFormatter = safeSimpleDateFormat(
            pattern = patternWithoutYear,
            locale = locale,
        )

        // The symbols getter returns a copy, so the lowercase markers only take effect once they
        // are assigned back below.
        val symbols = simpleDateFormatter.dateFormatSymbols.apply {
            amPmStrings = arrayOf("am", "pm")
        }

        // Both formatters share the same symbols, so the am/pm marker looks the same whether or
        // not the year is shown.
        fullDateFormatter.dateFormatSymbols = symbols
        simpleDateFormatter.dateFormatSymbols = symbols

        // comparisonDate is fixed when remembered; each call decides per formatted date which of
        // the two formatters applies.
        derivedStateOf { { date: Date -> date.toLocalizedStringWithConditionalYearCurried(simpleDateFormatter, fullDateFormatter, comparisonDate) } }
    }
}

/**
 * Remembers a formatter for the abbreviated month name, e.g. "Jan".
 */
@Composable
public fun abbreviatedMonthFormatter(): State<(Date) -> String> = dateFormatter("MMM")

/**
 * Remembers a formatter for the abbreviated day name, e.g. "Mon".
 */
@Composable
public fun abbreviatedDayNameFormatter(): State<(Date) -> String> = dateFormatter("EEE")

/**
 * Formats this date with [sameYearFormat] when it falls in the same calendar year as
 * [comparisonDate], and with [otherYearFormat] otherwise.
 */
internal fun Date.toLocalizedStringWithConditionalYearCurried(
    sameYearFormat: DateFormat,
    otherYearFormat: DateFormat,
    comparisonDate: Date,
): String {
    val calendar = Calendar.getInstance()
    calendar.time = comparisonDate
    val comparisonYear = calendar.get(Calendar.YEAR)
    calendar.time = this
    return if (calendar.get(Calendar.YEAR) == comparisonYear) {
        sameYearFormat.format(this)
    } else {
        otherYearFormat.format(this)
    }
}

/**
 * The formatted event date and time.
 *
 * For [Event.DateTime.DateTbdTimeTbd] the date-time TBD text is shown, for [Event.DateTime.TimeTbd]
 * the date is shown together with a time TBD note.
 */
@Composable
public fun Event.DateTime.formattedEventDateTime(): String {
    val eventDateTimeFormat: String = stringResource(R.string.event_datetime_format)
    val eventDateFormat = stringResource(R.string.event_date_format)
    // A single String argument resolves to the overload with the default locale and time zone.
    val localizedDateTimeFormat: State<(Date) -> String> = dateFormatter(eventDateTimeFormat)
    val localizedDateFormat: State<(Date) -> String> = dateFormatter(eventDateFormat)

    return when (this) {
        Event.DateTime.DateTbdTimeTbd -> {
            stringResource(R.string.event_date_time_tbd)
        }

        is Event.DateTime.TimeTbd -> {
            val date = localizedDateFormat.value(date)
            stringResource(R.string.event_date_set_time_tbd, date)
        }

        is Event.DateTime.ScheduledDateTime -> {
            localizedDateTimeFormat.value(dateTime)
        }
    }
}

/**
 * Event date and time in a non-conversational format, with the year included conditionally.
 *
 * For [Event.DateTime.DateTbdTimeTbd] the date-time TBD text is shown, for [Event.DateTime.TimeTbd]
 * the date is shown together with a time TBD note.
 */
@Composable
public fun Event.DateTime.formattedEventDayDateTimeUnpretty(): String {
    val eventDateTimeFormat: String = stringResource(R.string.event_day_date_time_unpretty_format)

    // THIS DATE FORMAT INCLUDES THE YEAR
    // OVERRIDE THIS IN ANDROID TO FOR YOU LOCALIZATION NEEDS
    val eventDateTimeFormatWithYear = stringResource(R.string.event_day_date_time_unpretty_format_with_year)

    val eventDateFormat = stringResource(R.string.event_date_format)

    // THIS DATE FORMAT INCLUDES THE YEAR
    // OVERRIDE THIS IN ANDROID TO FOR YOU LOCALIZATION NEEDS
    val eventDateFormatWithYear = stringResource(R.string.event_date_format_with_year)

    // One instant is shared by both formatters so the date-only and date-time outputs make the
    // same year decision.
    val now = Date()

    val localizedDateTimeFormat: State<(Date) -> String> = dateFormatterWithConditionalYear(
        patternWithYear = eventDateTimeFormatWithYear,
        patternWithoutYear = eventDateTimeFormat,
        comparisonDate = now,
    )

    val localizedDateFormat: State<(Date) -> String> = dateFormatterWithConditionalYear(
        patternWithYear = eventDateFormatWithYear,
        patternWithoutYear = eventDateFormat,
        comparisonDate = now,
    )

    return when (this) {
        is Event.DateTime.DateTbdTimeTbd -> {
            stringResource(R.string.event_date_time_tbd)
        }

        is Event.DateTime.TimeTbd -> {
            val date = localizedDateFormat.value(date)
            stringResource(R.string.event_date_set_time_tbd, date)
        }

        is Event.DateTime.ScheduledDateTime -> {
            localizedDateTimeFormat.value(dateTime)
        }
    }
}

/**
 * Creates a [SimpleDateFormat] for [pattern], falling back to a default pattern when [pattern] is invalid.
 */
public fun safeSimpleDateFormat(
    pattern: String,
    locale: Locale,
): SimpleDateFormat {
    return try {
        SimpleDateFormat(pattern, locale)
    } catch (e: IllegalArgumentException) {
        // Built-in pattern used when the given one is rejected: weekday, month, day, year and
        // 12-hour time with marker.
        SimpleDateFormat("EEE, MMM d, yyyy, h:mma", locale)
    }
}
