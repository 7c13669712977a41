/*
 * Wraps one EventTicketContent as an EventTicketContentProvider, with equality, hash and string
 * form based on that content alone.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketContentProvider

class EventTicketsHeaderViewModel(
    override val data: EventTicketContent
) : EventTicketContentProvider {

    /**
     * Two headers are equal exactly when their wrapped content is equal, which matches hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTicketsHeaderViewModel) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "EventTicketsHeaderViewModel(data=$data)"
}
