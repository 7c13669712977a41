package com.galrotro.android.utilities.datetime

import android.content.Context
import android.text.format.DateUtils
import com.galrotro.android.R
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.event.EventDateTimeProvider

interface EventDateFormatter {

    fun getEventDayDateTime(context: Context, event: EventDateTimeProvider): String

    /**
     * The event's month and day, without weekday, year or time.
     */
    fun getEventDate(context: Context, event: EventDateTimeProvider): String =
        event.dateTimeLocal?.let {
            DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH)
        } ?: context.getString(R.string.sg_date_time_tbd)

    /**
     * The event's weekday and time of day; the weekday alone when the time is TBD.
     */
    fun getEventDayTime(context: Context, event: EventDateTimeProvider): String =
        event.dateTimeLocal?.let {
            DateUtils.formatDateTime(
                context,
                it.time,
                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_WEEKDAY or (if (event.isTimeTbd) 0 else DateUtils.FORMAT_SHOW_TIME)
            )
        } ?: context.getString(R.string.sg_date_time_tbd)

    /**
     * The event's year and time of day, for events too far away for a weekday to say which one;
     * the year alone when the time is TBD.
     */
    fun getEventYearTime(context: Context, event: EventDateTimeProvider): String =
        event.dateTimeLocal?.let {
            DateUtils.formatDateTime(
                context,
                it.time,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY or (if (event.isTimeTbd) 0 else DateUtils.FORMAT_SHOW_TIME)
            )
        } ?: context.getString(R.string.sg_date_time_tbd)

    /**
     * Formats the Event day date time
     */
    class Impl() : EventDateFormatter {
        override fun getEventDayDateTime(context: Context, event: EventDateTimeProvider): String {
            val timeInMillis = event.dateTimeLocal?.time ?: return context.getString(R.string.sg_date_time_tbd)

            return when {
                // Both-TBD cases must match first, or the single-TBD branches would show a
                // placeholder date or time.
                event.isDateAndTimeTbd || (event.isDateTbd && event.isTimeTbd) -> context.getString(R.string.sg_date_time_tbd)
                // The date is unknown, so only the time is shown.
                event.isDateTbd -> context.getString(R.string.sg_date_tbd_time_set, DateFormatting.getTime(context, timeInMillis, true))
                // The time is unknown, so only the day and date are shown.
                event.isTimeTbd -> context.getString(R.string.sg_date_set_time_tbd, DateFormatting.getDayDate(context, timeInMillis))
                else -> DateFormatting.getDayDateTime(context, timeInMillis)
            }
        }
    }
}
