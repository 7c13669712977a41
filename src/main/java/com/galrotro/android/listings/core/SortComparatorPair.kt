/*
 * A suspend function object that joins a sort method and an event into a Pair, matching the
 * upstream element type of SortComparatorMappedFlow.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod

internal object SortComparatorPair : suspend (ListingSortMethod, Event) -> Pair<ListingSortMethod, Event> {
    override suspend fun invoke(
        p1: ListingSortMethod,
        p2: Event,
    ): Pair<ListingSortMethod, Event> = Pair(p1, p2)
}
