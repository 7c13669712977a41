package com.galrotro.android.utilities.datetime

import java.util.Calendar

/**
 * Compare dates in device's local timezone of a calendar
 *
 * **Not accurate with timezones.** Dates will be calculated against device timezone
 *
 * @param other the calendar to compare the current with
 * @return if the two calendars are in the same day
 */
fun Calendar.isSameDay(other: Calendar) = isSameForField(other, Calendar.YEAR) && isSameForField(other, Calendar.DAY_OF_YEAR)

/**
 * @return whether or not the date field is the same between two calendars
 */
fun Calendar.isSameForField(other: Calendar, field: Int) = other[field] - this[field] == 0
