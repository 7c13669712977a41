package com.galrotro.android.browse.presentation

import kotlin.jvm.functions.Function3

public interface ListViewClickTracker<M> {
  /**
   * Returns a three-argument effect for a list click. Only the three screen fields are required.
   */
  public fun trackListViewClicked(
    screenId: String,
    screenType: String,
    screenName: String,
    screenFilter: String?,
    actionLabel: String?,
    overflowMenuItem: String?,
    actionType: String?,
    eventName: String?,
    listingId: Long?,
    listingEventCount: Long?,
    listingPosition: ItemViewport?,
    listingName: String?,
    listingState: String?,
    listingCity: String?,
    listingCountryCode: String?,
    listingPostalCode: String?,
  ): Function3<*, *, *, *>
}
