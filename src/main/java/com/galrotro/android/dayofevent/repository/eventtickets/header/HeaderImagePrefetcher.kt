package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * Prefetches the header images of an event's tickets; HeaderImagePrefetcherImpl implements it.
 */
interface HeaderImagePrefetcher : DayOfEventImagePrefetcher<EventTicketsResponse?>
