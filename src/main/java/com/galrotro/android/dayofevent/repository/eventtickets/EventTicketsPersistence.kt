package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.repository.shared.DayOfEventPersistence
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * The event tickets responses stored on disk; EventTicketsPersistenceImpl implements it.
 */
interface EventTicketsPersistence : DayOfEventPersistence<EventTicketsResponse>
