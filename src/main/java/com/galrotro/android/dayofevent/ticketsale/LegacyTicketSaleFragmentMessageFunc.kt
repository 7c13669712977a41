/*
 * Builds plural-aware text from the fragment's resources, with classId choosing the plural
 * resource and how the input is read.
 */
package com.galrotro.android.dayofevent.ticketsale

import rx.functions.Func1

class LegacyTicketSaleFragmentMessageFunc(
    val classId: Int,
    val fragment: LegacyTicketSaleFragment,
) : Func1<Any?, Any?> {

    override fun call(value: Any?): Any? = when (classId) {
        // The Int count both selects the plural form and fills the format.
        0 -> fragment.resources.getQuantityString(
            2131820590, value as Int, value
        )
        1 -> {
            // The list must be non-empty: its size picks the plural form, and the first and last
            // seat names fill the format, so a single seat supplies the same name twice.
            val seats = value as List<String>
            fragment.resources.getQuantityString(
                2131820594,
                seats.size,
                fragment.getSeatName(seats[0]),
                fragment.getSeatName(seats[seats.size - 1])
            )
        }
        else -> {
            val seats = value as List<String>
            fragment.resources.getQuantityString(
                2131820593,
                seats.size,
                fragment.getSeatName(seats[0]),
                fragment.getSeatName(seats[seats.size - 1])
            )
        }
    }

}
