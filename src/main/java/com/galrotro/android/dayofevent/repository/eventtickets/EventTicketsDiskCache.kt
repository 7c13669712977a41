/*
 * Declares the ticket-response disk cache contract by reusing the shared day-of-event cache
 * interface unchanged.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

internal interface EventTicketsDiskCache : DayOfEventDiskCache<EventTicketsResponse>
