package com.galrotro.android.utilities.datetime

import com.galrotro.android.utilities.DateHelper
import java.util.Calendar
import java.util.Date

/**
 * Check if a date is between a given range, inclusive
 * @param start The start range of this check
 * @param end The end range of this check
 */
fun Date.between(start: Date, end: Date): Boolean {
    // The equality checks make both ends inclusive; after and before alone are strict.
    return (this.after(start) || this == start) && (this.before(end) || this == end)
}

/**
 * Midnight (00:00:00.000) at the start of the day after this date, in the device's time zone.
 */
fun Date.tomorrow(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    DateHelper.setMidnight(calendar)
    return calendar.time
}
