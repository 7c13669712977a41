package com.galrotro.android.utilities.datetime

import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.event.EventDateTimeProvider

interface EventDateFormatter {

    fun getEventDayDateTime(context: Context, event: EventDateTimeProvider): String

    /**
     * Formats the Event day date time
     */
    class Impl() : EventDateFormatter {
        override fun getEventDayDateTime(context: Context, event: EventDateTimeProvider): String {
            val timeInMillis = event.dateTimeLocal!!.time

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
