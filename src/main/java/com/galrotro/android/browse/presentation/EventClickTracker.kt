package com.galrotro.android.browse.presentation

import java.math.BigDecimal
import kotlin.jvm.functions.Function3

public interface EventClickTracker<M> {
  /**
   * Returns a three-argument effect for an event click. Only category, eventId and isSoldOut are
   * required.
   */
  public fun trackEventClicked(
    category: String,
    eventId: String,
    isSoldOut: Boolean,
    eventName: String?,
    date: String?,
    time: String?,
    dayOfWeek: String?,
    venueId: Long?,
    performerId: Long?,
    minPrice: BigDecimal?,
    maxPrice: BigDecimal?,
    viewport: ItemViewport?,
    source: String?,
    listingRank: Long?,
    searchQuery: String?,
    searchResultId: String?,
  ): Function3<*, *, *, *>
}
