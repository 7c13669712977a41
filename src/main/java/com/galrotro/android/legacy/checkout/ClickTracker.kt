package com.galrotro.android.legacy.checkout

import com.galrotro.api.model.response.EventClickResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import io.reactivex.Single

/**
 * Responsible for tracking the clicks that GalroTro sends for new purchases (eventClick).
 */
interface ClickTracker {

    /**
     * Tracks and reports the ticket purchase for the given listing.
     */
    fun trackEventClick(listing: LegacyListing, event: Event, numTickets: Int): Single<EventClickResponse>
}
