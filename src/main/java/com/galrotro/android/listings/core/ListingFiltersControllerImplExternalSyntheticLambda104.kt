/*
 * Holds a pair whose second item is the listing filters, the controller and an event, and applies
 * them to listings in one of two ways. The constructor that built it sets the way: the parameter
 * order (pair, impl, event) sets id 0 and (impl, pair, event) sets id 1.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import kotlin.jvm.functions.Function1

// Class id 0 keeps the best listing of each quantity group, any other id applies the listing filters.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda104` : Function1<Any, Any> {
    @JvmField val `$r8$classId`: Byte
    @JvmField val `f$1`: ListingFiltersControllerImpl
    @JvmField val `f$0`: Pair<*, *>
    @JvmField val `f$2`: Event

    constructor(pair: Pair<*, *>, impl: ListingFiltersControllerImpl, event: Event) {
        `$r8$classId` = 0
        `f$0` = pair
        `f$1` = impl
        `f$2` = event
    }

    constructor(impl: ListingFiltersControllerImpl, pair: Pair<*, *>, event: Event) {
        `$r8$classId` = 1
        `f$1` = impl
        `f$0` = pair
        `f$2` = event
    }

    override fun invoke(value: Any): Any {
        val event = `f$2`
        val pair = `f$0`
        val impl = `f$1`
        return when (`$r8$classId`.toInt()) {
            0 -> {
                val list = value as List<Listing>
                val quantity = (pair.second as ListingFilters).quantity
                val getListingDisplayPriceForEvent = impl.getListingDisplayPriceForEvent
                val comparator = ListingsComparatorsAndFiltering.OrderedComparator(
                    ListingsComparatorsAndFiltering.ListingPriceComparator(getListingDisplayPriceForEvent, event),
                    ListingsComparatorsAndFiltering.ListingDealScoreComparator,
                    ListingsComparatorsAndFiltering.ListingGroupRankComparator
                )
                // Groups the listings by the key built from the filter quantity and keeps the
                // first of each group after sorting with the price, deal score and group rank
                // comparators, in that order. Groups are never empty, so first() cannot throw.
                // Results follow the order in which each key first appears, so keys A, B, A give
                // two listings, A's and then B's.
                list.groupBy { ListingFiltersController.Companion.groupKey(quantity, it) }
                    .map { entry -> entry.value.toList().sortedWith(comparator).first() }
            }
            else -> {
                // Id 1 returns whatever the shared filter check gives for this single listing
                // against the filters and the event.
                val listing = value as Listing
                val second = pair.second as ListingFilters
                ListingsComparatorsAndFiltering.filter(impl.getListingDisplayPriceForEvent, second, listing, event)
            }
        }
    }
}
