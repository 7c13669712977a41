package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing

/**
 * The listing order for one sort method and event. It is built anew whenever the sort method or
 * the event changes, and orders listings the way [ListingsComparatorsAndFiltering.listingsComparator]
 * does for that method.
 */
class SortComparator(
    val sortMethod: ListingSortMethod,
    val event: Event,
    getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic,
) : Comparator<Listing> by ListingsComparatorsAndFiltering.listingsComparator(
    sortMethod,
    getListingDisplayPriceForEvent,
    event,
)
