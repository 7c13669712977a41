/*
 * Saves the picked calendar id to the calendar preferences first, then calls the fragment's
 * calendar click handler.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment

internal class CalendarIdSaver(private val fragment: EventTicketsFragment) : (Long) -> Unit {
    override fun invoke(calendarId: Long) {
        fragment.calendarPreferences.userCalendarId = calendarId
        fragment.onClickCalendar()
    }
}
