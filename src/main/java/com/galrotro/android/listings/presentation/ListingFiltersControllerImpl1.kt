/*
 * Pairs a sort method with an event, in argument order, so two streams can be joined into one
 * value.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod

internal object ListingFiltersControllerImpl1 : (ListingSortMethod, Event) -> Pair<ListingSortMethod, Event> {

    override fun invoke(p1: ListingSortMethod, p2: Event): Pair<ListingSortMethod, Event> {
        return Pair(p1, p2)
    }
}
