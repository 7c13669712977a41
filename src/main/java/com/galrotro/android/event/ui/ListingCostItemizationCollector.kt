/*
 * Reports an analytics event each time the fragment's map data controller emits an event, pairing
 * the event id with one listing's id, deal quality score and display price.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.java.tracker.TsmEventListingFeeBreakdownShow
import kotlinx.coroutines.rx2.asFlow
import java.math.BigDecimal

internal class ListingCostItemizationCollector(
    private val fragment: MapboxUiEventFragment,
    private val listingItemProps: EventListingsList.ListingItemProps,
) {
    /**
     * Suspends for as long as the RxJava stream, bridged to a Flow, keeps emitting, and sends one
     * TsmEventListingFeeBreakdownShow per emission; an error from the stream is rethrown here.
     */
    suspend fun collect() {
        fragment.mapDataController.event()
            .toObservable()
            .asFlow()
            .collect { event ->
                fragment.analytics.track(
                    TsmEventListingFeeBreakdownShow(
                        event.id,
                        listingItemProps.id,
                        BigDecimal(listingItemProps.dealQualityScore.toString()),
                        listingItemProps.displayPrice,
                    )
                )
            }
    }
}
