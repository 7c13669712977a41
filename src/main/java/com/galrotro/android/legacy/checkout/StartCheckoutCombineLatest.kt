/*
 * Builds the listing detail navigation request from one combined emission of the checkout streams.
 * Each positional argument is cast to the type the controller's combineLatest supplies, and the
 * fifth is ignored. Map imagery comes from a MapUriSource that needs the venue configuration's map
 * id. The controller supplies both the experiment lookup for S3MapContext and the navigator that
 * receives the destination.
 */
package com.galrotro.android.legacy.checkout

import android.net.Uri
import com.galrotro.android.listings.core.MapUriSource
import com.galrotro.android.listings.core.S3MapContext
import com.galrotro.android.listings.core.buildRowStaticMapUri
import com.galrotro.android.listings.core.getFilteredUgcSubmissions
import com.galrotro.android.listings.core.sortUgcByNearestRow
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.SeatViews.Companion.highestAvailable
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import io.reactivex.functions.Function5

class StartCheckoutCombineLatest<T1, T2, T3, T4, T5, R>(
    val listing: Listing?,
    val controller: ListingsCheckoutControllerImpl,
    val venueConfig: VenueConfig?,
    val accessCode: String?,
    val isSellerMode: Boolean,
    val isSingleSectionSelectedOnMap: Boolean,
    val venueArea: String?,
    val mapGeometry: MapGeometryResponse?,
) : Function5<T1, T2, T3, T4, T5, R> {
    /**
     * Opens the listing's detail with the event, the listings response and the filters' quantity
     * and pricing option; the section and row map URLs need the venue configuration's map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1 & Any, t2: T2 & Any, t3: T3 & Any, t4: T4 & Any, t5: T5 & Any): R & Any {
        // With no listing nothing is opened, but Unit is still returned so the single-shot stream
        // completes. R is Unit at the controller's call site.
        val listing = listing ?: return Unit as (R & Any)
        val event = t1 as Event
        val response = t2 as ListingsResponse
        // Without a map config id this stays null, and the section map URL below becomes null with
        // it.
        val mapUriSource = venueConfig?.mapConfig?.id?.let { mapConfigId ->
            MapUriSource(response, S3MapContext(controller.getExperimentAssignment(Experiment.StaticMapsInS3), listing.spatialSectionKey), mapConfigId)
        }
        // The listing's map section keys both the section map URL and the geometry lookup used to
        // order user submissions.
        val section = listing.mapKey?.section
        // Quantity is narrowed from Long to Int, currency falls back to USD when the response has
        // none, and orientation is fixed to vertical. User submissions are filtered for this
        // listing and event, then sorted by nearest row using the section's geometry when the map
        // geometry has it.
        controller.navigator.navigate(
            ListingDetailNavDestination(
                ListingDetailNavDestination.Args(
                    affirmEligibility = response.affirmEligibility,
                    venueConfig = venueConfig,
                    filterQuantity = (t3 as Long).toInt(),
                    filterPricingOption = t4 as PricingOption,
                    seatViewUrl = listing.seatViews.highestAvailable(),
                    sectionMapUrl = section?.let { mapUriSource?.buildSectionMapUri(it) }?.let { Uri.parse(it).toString() },
                    rowMapUrl = buildRowStaticMapUri(listing.mapKey, mapUriSource)?.toString(),
                    event = event,
                    currencyCode = response.currencyCode ?: CurrencyCode.USD,
                    listing = listing,
                    accessCode = accessCode,
                    dealQualityBucketLabels = response.bucketLabels,
                    isSellerMode = isSellerMode,
                    isSingleSectionSelectedOnMap = isSingleSectionSelectedOnMap,
                    venueArea = venueArea,
                    displayOrientation = TsmEnumCheckoutListingsDisplayOrientation.VERTICAL,
                    ugcSubmissions = sortUgcByNearestRow(
                        getFilteredUgcSubmissions(response, listing, event),
                        listing,
                        section?.let { mapGeometry?.sections?.get(it) },
                    ),
                ),
            ),
        )
        return Unit as (R & Any)
    }
}
