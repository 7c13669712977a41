/*
 * Combines a listing sort method and an event into one Pair, with the sort method first, so both
 * can travel as a single value.
 */
package com.galrotro.listing.mapbox.event

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal object ListingFiltersControllerImplPairFunction : Function2<

        ListingSortMethod,
        Event,
        Pair<ListingSortMethod, Event>> {
    override fun invoke(
      p0: ListingSortMethod,
      p1: Event,
    ): Pair<ListingSortMethod, Event> {
        return Pair(p0, p1)
    }
}
