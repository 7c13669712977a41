/*
 * Declares the ticket API contract as a DayOfEventApi that produces EventTicketsResponse values.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

interface EventTicketsApi : DayOfEventApi<EventTicketsResponse>
