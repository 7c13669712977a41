package com.galrotro.android.dayofevent.calendar.data

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface CalendarPreferences {
}
