package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.domain.common.model.listings.Listing

/**
 #### Persisting Floating Price Markers

 Picks the listings of the viewport that get a floating price marker and sends their features from the
 [priceMarkerFeatures] to the bare price marker source.
 The whole feature list is sent, not a partial update, and only when it differs from the one kept in [SentPriceMarkers].
 */
internal class ViewportPriceMarkersUpdater(
    private val mapType: MapType,
    private val viewportListings: ViewportListings,
    private val drawnBucketLookup: BucketLookup,
    private val sentPriceMarkers: SentPriceMarkers,
    private val gaSectionKeys: Set<String>,
    private val highlightedListing: State<Listing?>,
    private val visibleRowListingIds: MutableState<Set<String?>>,
    private val priceMarkerFeatures: MutableState<Map<String, List<Feature>>>,
    private val caches: MapGeometryCaches,
) {
    val update = fun(view: MapView) {
        /**
         * Legacy maps don't have the [SentPriceMarkers] concept.
         * The highlighted listing is always kept, then one listing per section is preferred.
         * Half of the picked listings are shown, at most 75 and at least 20.
         */
        when (mapType) {
            is MapType.LegacyMap -> return
            else -> Unit
        }

        val listingsToConsider = when (viewportListings) {
            is ViewportListings.Constrained -> viewportListings.listings
            ViewportListings.Uninitialized, ViewportListings.Unconstrained -> drawnBucketLookup.filteredListings // falls back to the drawn filtered listings
        }

        val mapboxMap = view.getMapboxMap()
        val targetListing = highlightedListing.value

        val startingPriceMarkerRowListingIds = visibleRowListingIds.value
        val sectionMapKeysAndListingIds = priceMarkerFeatures.value
        val startingPriceMarkerVisibleSectionNamesAndListingIds = caches.seatPointMap

        val currentlySentPriceMarkerFeatures = sentPriceMarkers.features
        val listingIdsToUse = mutableSetOf<String>()
        val gaSectionsUsed = mutableSetOf<String?>()
        val priceMarkerVisibleSections = mutableSetOf<String?>()

        val ids = listingsToConsider
            .asSequence()
            .filter { listing ->
                when (mapType) {
                    // Assigned seats can only be marked where the seat point is known
                    is MapType.AssignedSeatMap ->
                        startingPriceMarkerVisibleSectionNamesAndListingIds.containsKey(listing.id)
                    // Listings already shown in the listings row get no floating marker
                    else -> startingPriceMarkerRowListingIds.contains(listing.id).not()
                }
            }
            .map { listing -> listing to listing.totalPriceGuaranteedToday }
            // Cheapest listings first
            .sortedBy { (_, price) -> price }
            .map { (listing, _) ->
                val sectionName = listing.seatLocation.normalizedSectionName
                // Only sections of a GA map that are listed in gaSectionKeys are tracked in
                // gaSectionsUsed; every other listing is tracked by section name in
                // priceMarkerVisibleSections.
                val isGaSection = mapType is MapType.GaMap && sectionName in gaSectionKeys
                val repeatsSection = if (isGaSection) {
                    !gaSectionsUsed.add(sectionName)
                } else {
                    !priceMarkerVisibleSections.add(sectionName)
                }
                listingIdsToUse.add(listing.id)
                listing to repeatsSection
            }
            // Listings of sections not seen yet come before the rest, keeping the price order
            .sortedBy { (_, repeatsSection) -> repeatsSection }
            .map { (listing, _) -> listing }
            .toList()
            .let { listings ->
                // Reserve the highlight listing
                val listingIds = mutableListOf<Listing>()
                val sameSectionListings = mutableListOf<Listing>()
                val sectionsUsed = mutableSetOf<String?>()
                // The highlighted listing is reserved first even if the filter dropped it or it is
                // outside the viewport, and its section counts as used.
                if (targetListing != null) {
                    listingIds.add(targetListing)
                    sectionsUsed.add(targetListing.seatLocation.normalizedSectionName)
                }
                listings.forEach { listing ->
                    if (listingIds.size > 75 || listing.id == targetListing?.id) {
                        return@forEach
                    }
                    if (listing.seatLocation.normalizedSectionName in sectionsUsed) {
                        sameSectionListings.add(listing)
                    } else {
                        listingIds.add(listing)
                        sectionsUsed.add(listing.seatLocation.normalizedSectionName)
                    }
                }
                // Repeats of used sections go after the one-per-section listings, still in price
                // order.
                listingIds.addAll(sameSectionListings)

                val idealLimit = listingIds.size / 2
                // For example, 100 reserved listings give 50; 30 give 15, which is raised to 20;
                // 200 give 100, which is capped at 75. take never returns more than the list
                // holds, so 12 listings give 12.
                listingIds.take(if (idealLimit > 75) 75 else if (idealLimit < 20) 20 else idealLimit).map { listing ->
                    listing.id
                }
            }

        // A listing with no entry in priceMarkerFeatures adds no features.
        val features = ids.flatMap { priceMarkersToReuse ->
            sectionMapKeysAndListingIds[priceMarkersToReuse].orEmpty()
        }
        if (features != currentlySentPriceMarkerFeatures) {
            // Throws if the loaded style has no source with this id.
            mapboxMap.getSourceAs<GeoJsonSource>("price-marker-bare-source")!!.let { source ->
                source.featureCollection(FeatureCollection.fromFeatures(features))
            }
        }

        // Recorded even when nothing was pushed, so the next call compares against this list.
        sentPriceMarkers.features = features
    }
}
