package com.galrotro.android.dayofevent.calendar.data

/**
 * The user's chosen calendar for calendar integration; -1 when none is chosen.
 */
interface CalendarPreferences {
    var userCalendarId: Long
}
