/*
 * Wraps an EventTicketContent so it can be passed wherever an EventTicketContentProvider is
 * expected.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketContentProvider

internal data class EventTicketsHeaderViewModel(
    override val data: EventTicketContent,
) : EventTicketContentProvider
