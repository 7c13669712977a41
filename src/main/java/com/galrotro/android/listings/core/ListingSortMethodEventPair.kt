/*
 * Joins a ListingSortMethod and an Event into one Pair, the form SortComparatorCollector receives
 * before it builds a listings comparator.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod

internal object ListingSortMethodEventPair : (ListingSortMethod, Event) -> Pair<ListingSortMethod, Event>  {
  override fun invoke(p1: ListingSortMethod, p2: Event): Pair<ListingSortMethod, Event> {
    return Pair(p1, p2)
  }
}
