/*
 * Collector that turns each listings response into one listings-success analytics event for the
 * given event, with three listing counts and the default primary/resale choice.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.PrimaryListingFilterConfig
import com.galrotro.domain.common.model.listings.SeatViews.Companion.highestAvailable
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEventListingsSuccess
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsTrackingCollector(
    private val fragment: MapboxUiEventFragment,
    private val event: Event,
) : FlowCollector<ListingsResponse> {

    override suspend fun emit(value: ListingsResponse) {
        val listingsResponse = value

        val listings = listingsResponse.listings
        // This when expression is exhaustive: PRIMARY_ONLY maps to PRIMARY_ONLY and ALL maps to
        // PRIMARY_AND_OFFICIAL_RESALE, so a new enum constant stops compilation until it is mapped
        // here.
        val primaryResaleChoice = when (listingsResponse.primaryListingFilterConfig.filterDefault) {
            PrimaryListingFilterConfig.PrimaryFilterDefault.PRIMARY_ONLY ->
                TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY

            PrimaryListingFilterConfig.PrimaryFilterDefault.ALL ->
                TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
        }

        // The counts are all listings, those whose highest available seat view is non-null, and
        // those with non-empty seat details; 10 listings, 4 with a view and 7 with details are
        // tracked as 10, 4, 7.
        fragment.eventAnalytics.actionTracker.track(
            TsmEventListingsSuccess(
                event.id,
                listings.size.toLong(),
                listings.filter { it.seatViews.highestAvailable() != null }.size.toLong(),
                listings.filter { it.seatDetails.isNotNullOrEmpty() }.size.toLong()
            ).apply {
                this.primary_resale_choice = primaryResaleChoice
            }
        )
    }
}
