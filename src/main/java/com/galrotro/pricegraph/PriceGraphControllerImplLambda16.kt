/*
 * Runs one of several transformations for the price graph controller, picked by a one-byte
 * selector, and casts its captured object and input to the types that branch expects. Branch 0
 * feeds the controller's seekbar streams through PriceGraphControllerImplLambda25 to turn
 * positions into prices, then merges them back into the values. Branch 1 builds a new instance
 * with selector 3 to act as the grouping key. A selector paired with the wrong captured or input
 * type fails its cast with ClassCastException.
 */
package com.galrotro.pricegraph

import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsComparatorsAndFiltering
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import io.reactivex.Observable
import java.util.Optional

/**
 * Shared function object for several of the controller's lambdas, selected by [classId]:
 * 0 builds the internal values output, 1 prepares the filtered and sorted listings,
 * 2 reports an error message, anything else yields a listing's group key.
 */
internal class PriceGraphControllerImplLambda16(
    val classId: Byte,
    val captured: Any
) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    return when (classId.toInt()) {
      0 -> {
        val impl = captured as PriceGraphControllerImpl
        val internalValues = value as PriceGraphController.InternalValues
        val absoluteMinValue = internalValues.absoluteMinValue
        val absoluteMaxValue = internalValues.absoluteMaxValue

        // startWith seeds the current position so later operators see a value before the user
        // moves the seekbar, and distinctUntilChanged drops repeated positions.
        val minSeekbarValues = impl.seekbarMin
            .startWith(internalValues.currentSeekbarMin)
            .distinctUntilChanged()

        val maxSeekbarValues = impl.seekbarMax
            .startWith(internalValues.currentSeekbarMax)
            .distinctUntilChanged()

        val minPriceMapper = PriceGraphControllerImplLambda25(impl, absoluteMinValue, absoluteMaxValue, 0)
        // skip(1) drops the seeded position, so the first price emitted is the stored
        // currentMinPrice rather than one computed from that position.
        val minPrice = minSeekbarValues
            .skip(1)
            .map { rawValue -> minPriceMapper.invoke(rawValue) }
            .startWith(Optional.ofNullable(internalValues.currentMinPrice))
            .distinctUntilChanged()

        val maxPriceMapper = PriceGraphControllerImplLambda25(impl, absoluteMinValue, absoluteMaxValue, 1)
        val maxPrice = maxSeekbarValues
            .skip(1)
            .map { rawValue -> maxPriceMapper.invoke(rawValue) }
            .startWith(Optional.ofNullable(internalValues.currentMaxPrice))
            .distinctUntilChanged()

        // combineLatest emits only after all four streams have emitted, and the startWith seeds
        // make that happen right away.
        Observable.combineLatest(
            minPrice,
            maxPrice,
            minSeekbarValues,
            maxSeekbarValues,
            InternalValuesCombiner(internalValues)
        )
      }
      1 -> {
        val impl = captured as PriceGraphControllerImpl
        @Suppress("UNCHECKED_CAST")
        val (listings, filters, event) = value as Triple<List<Listing>, ListingFilters, Event>
        val filteredListings = listings.asSequence()
            .filter(PriceGraphControllerImplLambda29(impl, filters, event, 0))
            .toList()
            .asSequence()
        // sortedWith runs before distinctBy, so for each group key the listing kept is the first
        // one in this price order.
        val comparator = ListingsComparatorsAndFiltering.PRICE_COMPARATOR_FACTORY.invoke(
            impl.getListingDisplayPriceForEvent,
            event
        )
        // Sort by price, keep one listing per group key, then map each to its display form
        filteredListings
            .sortedWith(comparator)
            .distinctBy(PriceGraphControllerImplLambda16(3, filters))
            .map(PriceHistogramComposablesLambda1(impl, event, 1))
            .toList()
      }
      2 -> {
        val impl = captured as PriceGraphControllerImpl
        val message = value as String
        impl.crashReporter.logException(RuntimeException(message))
        // Unit is the return value because this branch only logs the message.
        Unit
      }
      else -> {
        val filters = captured as ListingFilters
        val listing = value as Listing
        // Selector 3 from branch 1 lands here, so listings are grouped by key using the filters'
        // quantity.
        ListingFiltersController.groupKey(filters.quantity, listing)
      }
    }
  }
}
