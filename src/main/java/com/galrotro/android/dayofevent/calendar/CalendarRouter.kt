package com.galrotro.android.dayofevent.calendar

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent

/**
 * Builds the intent that adds an event to the user's calendar.
 */
interface CalendarRouter {
    /**
     * Opens the calendar app's new-event screen filled with the event's title, venue and start.
     * Null when the start time is unknown or no app on the device can take the intent.
     */
    fun getAddEventToCalendarIntent(context: Context, calendarEvent: CalendarEvent): Intent? {
        val start = calendarEvent.schedule.eventStartUtc ?: return null
        return Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, calendarEvent.title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent.location?.name)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.time)
            .takeIf { it.resolveActivity(context.packageManager) != null }
    }
}
