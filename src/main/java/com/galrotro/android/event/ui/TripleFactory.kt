/*
 * Packs offers, viewport listings and an event into a Triple unchanged; it is callable as
 * TripleFactory(...) from a coroutine.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ViewportListings
import com.galrotro.domain.common.model.event.Event

private object TripleFactory {
    operator suspend fun invoke(
        offers: List<*>,
        quantityListings: ViewportListings,
        filteredEvent: Event,
    ): Triple<List<*>, ViewportListings, Event> {
        return Triple(
            offers,
            quantityListings,
            filteredEvent
        )
    }
}
