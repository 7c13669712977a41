/*
 * Packs a ListingsResponse and an Event into a Pair, response first, so both can travel together
 * as one value.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse

internal object ListingsResponseEventPair : (ListingsResponse, Event) -> Pair<ListingsResponse, Event> {
  override fun invoke(p1: ListingsResponse, p2: Event): Pair<ListingsResponse, Event> {
    return Pair(p1, p2)
  }
}
