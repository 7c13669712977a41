/*
 * Describes one seat set in bulk event selection in two forms: an abbreviated one holding only a
 * count of events, and a full one that also holds the event list. Both forms expose the same
 * grouping id, section, optional row and seat range, and count through the sealed interface, so
 * callers can branch over them with an exhaustive when.
 */
package com.galrotro.android.bulkeventselection.presentation.props

import kotlinx.collections.immutable.ImmutableList

public sealed interface BulkEventSelectionSeatSetProps {
    public val seatSetGroupingId: String
    public val section: String
    public val row: String?
    public val startSeat: String?
    public val endSeat: String?
    public val eventCount: Int

    public data class Abbreviated(
        public override val eventCount: Int,
        public override val seatSetGroupingId: String,
        public override val section: String,
        public override val row: String?,
        public override val startSeat: String?,
        public override val endSeat: String?,
    ) : BulkEventSelectionSeatSetProps {
        // Hashes and prints eventCount last, unlike the constructor order.
        override fun hashCode(): Int {
            // The standard 31-multiplier combine covers all six fields that the generated equals
            // compares, and each null field adds 0.
            var result = seatSetGroupingId.hashCode()
            result = 31 * result + section.hashCode()
            result = 31 * result + (row?.hashCode() ?: 0)
            result = 31 * result + (startSeat?.hashCode() ?: 0)
            result = 31 * result + (endSeat?.hashCode() ?: 0)
            result = 31 * result + eventCount.hashCode()
            return result
        }

        override fun toString(): String =
            "Abbreviated(seatSetGroupingId=$seatSetGroupingId, section=$section, row=$row, " +
                "startSeat=$startSeat, endSeat=$endSeat, eventCount=$eventCount)"
    }

    /**
     * Equality and hashing also include events, whose element type is left unchecked, and
     * eventCount is stored separately rather than read from events.
     */
    public data class Full(
        public override val seatSetGroupingId: String,
        public override val section: String,
        public override val row: String?,
        public override val startSeat: String?,
        public override val endSeat: String?,
        public override val eventCount: Int,
        val events: ImmutableList<*>,
    ) : BulkEventSelectionSeatSetProps
}
