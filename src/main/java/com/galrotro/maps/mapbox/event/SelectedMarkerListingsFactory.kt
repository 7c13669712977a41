/*
 * Builds the selected listings for a marker and picks its zoom mode: ROW for row metadata in a
 * SECTION_ROW chart, SECTION for anything else in such a chart, and ZONE for every other chart
 * type.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Option
import com.galrotro.maps.listings.SelectedMarkerListings
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.map.ListingBucketMeta
import com.galrotro.maps.model.util.SeatingChartType

internal object SelectedMarkerListingsFactory : (Pair<Option<Any?>, SeatingChartType>) -> SelectedMarkerListings {
    override fun invoke(listingsAndTypePair: Pair<Option<Any?>, SeatingChartType>): SelectedMarkerListings {
        val listingBucketMetadataOption = listingsAndTypePair.first
        val seatingChartType = listingsAndTypePair.second

        val zoom = if (seatingChartType == SeatingChartType.SECTION_ROW) {
            if (listingBucketMetadataOption.orNull() is ListingBucketMeta.Row) ZoomMode.ROW else ZoomMode.SECTION
        } else {
            ZoomMode.ZONE
        }

        // None or null gives an empty listing list, and a value that is not a ListingBucketMeta
        // throws ClassCastException.
        val listingBucketMetadata = listingBucketMetadataOption.orNull() as ListingBucketMeta?

        return SelectedMarkerListings(listingBucketMetadata?.listings ?: listOf<Any>(), zoom)
    }
}
