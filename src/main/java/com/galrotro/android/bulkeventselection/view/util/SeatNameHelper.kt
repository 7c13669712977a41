/*
 * Builds a seat label, choosing one of four formats from which of row, start seat and end seat are
 * present.
 */
@file:JvmName("SeatNameHelper")

package com.galrotro.android.bulkeventselection.view.util

import android.content.Context
import com.galrotro.android.R

fun getSeatName(context: Context, sectionAbbreviation: String, row: String?, seatStart: String?, seatEnd: String?): String {
    return when {
        // Example: start "3", end "7" and a null row skips this branch and the next two, so only
        // the section abbreviation is returned.
        seatStart != null && seatEnd != null && seatEnd != seatStart && row != null -> context.getString(
            R.string.seat_name_for_range,
            sectionAbbreviation,
            row,
            seatStart,
            seatEnd
        )
        // With a start seat present, this matches either an equal start and end, or a
        // missing end with a row.
        seatStart != null && (seatEnd == seatStart || seatEnd == null && row != null) -> context.getString(
            R.string.seat_name_for_single_seat,
            sectionAbbreviation,
            row,
            seatStart
        )
        // Reached even when an end seat is given, since only a null start is checked here.
        seatStart == null && row != null -> context.getString(
            R.string.seat_name_for_row,
            sectionAbbreviation,
            row
        )
        else -> sectionAbbreviation
    }
}
