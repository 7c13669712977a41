/*
 * Joins screenshot prefetching for a nullable EventTicketsResponse with purging of cached event
 * data.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

interface ScreenshotImageCache : DayOfEventImagePrefetcher<EventTicketsResponse?>, DayOfEventCachePurger
