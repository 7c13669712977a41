/*
 * Turns epoch milliseconds into display strings through Android's DateUtils, using the default
 * time zone and locale. getDayDateTime is the main path: in English locales it picks a relative
 * phrase (yesterday, today, tonight, tomorrow) from string resources and fills in the short time
 * from getTime. In other locales, or for any other day, it falls back to a full abbreviated
 * weekday, date and time string.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.text.format.DateUtils
import com.galrotro.android.R
import com.galrotro.android.utilities.datetime.isSameForField
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

public object DateFormatting {

    @JvmStatic
    public fun getDayDate(context: Context, dateTime: Long): String {
        // Shows no time part, since FORMAT_SHOW_TIME is not set.
        return DateUtils.formatDateTime(
            context,
            dateTime,
            DateUtils.FORMAT_SHOW_WEEKDAY or
                DateUtils.FORMAT_SHOW_DATE or
                DateUtils.FORMAT_ABBREV_ALL
        )
    }

    /**
     * Formats date times based on 1. the current date (yesterday, today, tomorrow)
     * and 2. the locale setting
     */
    @JvmStatic
    public fun getDayDateTime(context: Context, dateTime: Long): String {
        val nowMillis = System.currentTimeMillis()

        // Both calendars use the default time zone, so day boundaries fall at local midnight.
        val eventCal = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = dateTime
        }
        val nowCal = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = nowMillis
        }

        var dateString: String
        // This is strictly later than now. An event at this exact millisecond is not future, so it
        // can never get the tomorrow phrase.
        val isFuture = eventCal.timeInMillis > nowMillis

        // We only do relative date text for English locales
        if (Locale.getDefault().language == Locale.ENGLISH.language) {
            // we only show a relative date if we are currently in en locale and both now and eventCal are the same
            // year and day-of-year

            val nowCalDayBefore = (nowCal.clone() as Calendar).apply {
                // Subtracting through the calendar rolls across the year end. With now on 1
                // January, the day before is 31 December of the prior year, which is why YEAR is
                // compared as well as DAY_OF_YEAR.
                add(Calendar.DAY_OF_YEAR, -1)
            }

            // Computed once in abbreviated form and reused by whichever relative phrase is chosen.
            val time = getTime(context, eventCal.timeInMillis, true)

            // same day, one before
            if (!isFuture && nowCalDayBefore.isSameForField(eventCal, Calendar.YEAR) && nowCalDayBefore.isSameForField(eventCal, Calendar.DAY_OF_YEAR)) {
                // Checked before today and only for past events, so this branch returns early.
                return context.getString(R.string.sg_time_format_yesterday, time)
            }

            // same day
            if (eventCal.isSameForField(nowCal, Calendar.YEAR) && nowCal.isSameForField(eventCal, Calendar.DAY_OF_YEAR)) {
                // Past or Present
                // we switch to "tonight" at 7pm (19 hours)
                dateString = if (eventCal.get(Calendar.HOUR_OF_DAY) >= 19) {
                    // The same-day test ignores past or future. An event at 19:30 today gets the
                    // tonight phrase even after it has passed, while one at 18:59 gets today.
                    context.getString(R.string.sg_time_format_tonight, time)
                } else {
                    context.getString(R.string.sg_time_format_today, time)
                }
            } else {
                // +1 day
                val nowCalDayAfter = (nowCal.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_YEAR, 1)
                }
                // Tomorrow needs a future event. Events two or more days away, or older than
                // yesterday, get the full string below.
                dateString = if (isFuture && nowCalDayAfter.isSameForField(eventCal, Calendar.YEAR) && nowCalDayAfter.isSameForField(eventCal, Calendar.DAY_OF_YEAR)) {
                    context.getString(R.string.sg_time_format_tomorrow, time)
                } else {
                    DateUtils.formatDateTime(
                        context,
                        eventCal.timeInMillis,
                        DateUtils.FORMAT_SHOW_TIME or
                            DateUtils.FORMAT_SHOW_WEEKDAY or
                            DateUtils.FORMAT_SHOW_DATE or
                            DateUtils.FORMAT_ABBREV_ALL
                    )
                }
            }
        } else {
            // Non-English locales never get relative text, even for today.
            dateString = DateUtils.formatDateTime(
                context,
                eventCal.timeInMillis,
                DateUtils.FORMAT_SHOW_TIME or
                    DateUtils.FORMAT_SHOW_WEEKDAY or
                    DateUtils.FORMAT_ABBREV_ALL or
                    DateUtils.FORMAT_SHOW_DATE
            )
        }

        return dateString
    }

    @JvmStatic
    public fun getTime(context: Context, timeInMillis: Long, abbrev: Boolean): String {
        var format = DateUtils.FORMAT_SHOW_TIME
        // FORMAT_ABBREV_ALL only shortens the output; the time is shown either way.
        if (abbrev) {
            format = (DateUtils.FORMAT_ABBREV_ALL or format)
        }

        return DateUtils.formatDateTime(context, timeInMillis, format)
    }
}
