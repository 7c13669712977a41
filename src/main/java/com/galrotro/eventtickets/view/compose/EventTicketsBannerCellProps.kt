/*
 * Holds the title, color, seats text and count for a banner cell, with hand-written value equality
 * over all four fields.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.ui.graphics.Color

class EventTicketsBannerCellProps(
    val title: String,
    val color: Color,
    val seats: String,
    val count: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTicketsBannerCellProps) return false

        if (title != other.title) return false
        if (count != other.count) return false
        if (seats != other.seats) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Folds the fields in with a multiplier of 31, so equal props always hash equally, which keeps
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + count
        result = 31 * result + seats.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventTicketsBannerCellProps(title=$title, count=$count, seats=$seats, color=$color)"
    }
}
