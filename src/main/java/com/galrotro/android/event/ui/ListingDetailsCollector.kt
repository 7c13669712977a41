/*
 * Opens the listing detail screen for the selected listing. It first waits until the listing,
 * current sort, pricing option, ticket quantity and listings response have each produced a value,
 * then builds the navigation arguments from them and from fragment state. The combined flow is cut
 * to its first emission, so later filter or response changes do not navigate again. Map URLs, the
 * venue area label and the sorted user submissions are all derived inside the combine block, which
 * also suspends on the first venue areas emission.
 */
package com.galrotro.android.event.ui

import android.net.Uri
import com.galrotro.android.listings.core.MapUriSource
import com.galrotro.android.listings.core.S3MapContext
import com.galrotro.android.listings.core.buildRowStaticMapUri
import com.galrotro.android.listings.core.getFilteredUgcSubmissions
import com.galrotro.android.listings.core.sortUgcByNearestRow
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.SeatViews.Companion.highestAvailable
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import io.reactivex.Maybe
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

internal class ListingDetailsCollector(
    private val listingRelay: Maybe<Listing>,
    private val fragment: MapboxUiEventFragment,
    private val event: Event,
) {
    /**
     * Navigates at most once; if the Maybe completes empty, no listing is emitted and the
     * navigating block never runs.
     */
    suspend fun collect() {
        // The sort value is discarded in the block, yet the sort flow must still emit once before
        // combine invokes it.
        combine<Listing, ListingSortMethod, PricingOption, Long, ListingsResponse, Unit>(
            listingRelay
                .toObservable()
                .asFlow(),
            fragment
                .listingFiltersController
                .currentSort()
                .asFlow(),
            fragment
                .listingFiltersController
                .pricingOption()
                .asFlow(),
            fragment
                .listingFiltersController
                .numTickets()
                .asFlow(),
            fragment
                .mapDataController
                .listings()
        ) { listing: Listing, _: ListingSortMethod, pricing: PricingOption, quantity: Long, response: ListingsResponse ->
            val listingsInSection =
                listing.mapKey?.section
                    ?.let { key ->
                        fragment
                            .mapDataController
                            .venueAreas()
                            .first()
                            ?.areaBySection?.get(key)?.label
                    }

            // Null when the fragment lacks a venue config or map config; then both map URI sources
            // below are null as well.
            val mapConfigId = fragment.venueConfig?.mapConfig?.id

            val experimentAssignment = fragment.getExperimentAssignment
            val experimentsInS3 = SgExperimentation.invoke(Experiment.StaticMapsInS3)
            val spatialKey = listing.spatialSectionKey
            val context = S3MapContext(
                experimentsInS3,
                spatialKey
            )
            // Source for the row map URL; null whenever mapConfigId is null.
            val mapUriFactories =
                mapConfigId?.let {
                    MapUriSource(
                        response,
                        context,
                        it
                    )
                }
            // Built from the same response, context and id as mapUriFactories, but used only for
            // the section map URL.
            val geometryMapUriBuilder = mapConfigId?.let {
                MapUriSource(
                    response,
                    context,
                    it
                )
            }

            val affirmEligibility = response.affirmEligibility

            // sectionMapUrl is null unless the listing has a section key and a map config id
            // exists; otherwise the built string goes through Uri.parse and back to a string.
            // quantity.toInt() keeps only the low 32 bits, so counts beyond the Int range wrap. A
            // missing response currency falls back to USD.
            val listingDetailNavDestinationArgs = ListingDetailNavDestination.Args(
                affirmEligibility = affirmEligibility,
                listing = listing,
                venueConfig = fragment.venueConfig,
                filterPricingOption = pricing,
                filterQuantity = quantity.toInt(),
                seatViewUrl = listing.seatViews.highestAvailable(),
                sectionMapUrl = listing
                    .mapKey
                    ?.section
                    ?.let { geometryMapUriBuilder?.buildSectionMapUri(it) }
                    ?.let { Uri.parse(it).toString() },
                rowMapUrl = buildRowStaticMapUri(listing.mapKey, mapUriFactories)?.toString(),
                event = event,
                currencyCode = response.currencyCode ?: CurrencyCode.USD,
                dealQualityBucketLabels = response.bucketLabels,
                isSellerMode = fragment.configuration.params.isSellerMode,
                venueArea = listingsInSection,
                ugcSubmissions = getFilteredUgcSubmissions(response, listing, event)
                    .let { filteredUgcSubmissions ->
                        sortUgcByNearestRow(
                            filteredUgcSubmissions,
                            listing,
                            listing.mapKey?.section?.let {
                                // Section geometry is null without a section key or loaded
                                // geometry; either way it is passed to sortUgcByNearestRow to
                                // order the filtered submissions.
                                fragment.mapGeometry?.sections?.get(
                                    it
                                )
                            }
                        )
                    },
                displayOrientation = TsmEnumCheckoutListingsDisplayOrientation.VERTICAL
            )

            // Reached only for the first combined emission because of take(1); after that the flow
            // is cancelled.
            fragment.navigator.navigate(
                ListingDetailNavDestination(
                    listingDetailNavDestinationArgs
                )
            )
        }.take(1).collect()
    }
}
