package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * The event tickets repository: loads and observes an event's tickets, cached per event id, and
 * purges the cached events that are no longer upcoming.
 */
interface EventTicketsRepository : DayOfEventRepository<DayOfEventData.Content<EventTicketsResponse>>
