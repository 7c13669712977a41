package com.galrotro.android.transfers.view.compose

import com.galrotro.domain.common.model.tickets.TicketGroup

import java.util.Comparator

/**
 * Orders ticket groups without a pass type ahead of those that have one.
 */
internal class TicketGroupByPassTypeLambdaComparator<T> : Comparator<T> {
    /**
     * compareValues orders false before true. For example, a null passType against a set one gives
     * a negative result, and two nulls give 0. A non-TicketGroup argument throws
     * ClassCastException.
     */
    override fun compare(ticketGroup1: T, ticketGroup2: T): Int {
        return compareValues(
            (ticketGroup1 as TicketGroup).passType != null,
            (ticketGroup2 as TicketGroup).passType != null
        )
    }
}
