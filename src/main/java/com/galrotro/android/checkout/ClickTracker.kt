/*
 * Declares a single call that records a listing click for an event, quantity and optional access
 * code, emitting one EventClickResponse or an error.
 */
package com.galrotro.android.checkout

import com.galrotro.api.model.response.EventClickResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.Listing
import io.reactivex.Single

interface ClickTracker {
    fun trackEventClick(listing: Listing, event: Event, quantity: Int, accessCode: String?): Single<EventClickResponse>
}
