package com.galrotro.android.utilities.datetime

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
