package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.isConcertEvent
import com.galrotro.domain.common.model.event.isSportsEvent
import com.galrotro.domain.common.model.listings.ApiUgcSubmission
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.maps.MapSection
import com.galrotro.domain.common.model.taxonomy.TaxonomyMatchLevel
import com.galrotro.domain.common.model.taxonomy.taxonomyMatchesAtLevel
import kotlin.math.sqrt

/**
 * Filters [ListingsResponse.ugc] to UGC submissions that should be displayed for the given
 * [listing], sitting in [event].
 *
 * Returns an empty list if [listing] is missing a `mapKey.section`, if the event has no
 * taxonomies, or if the response's `ugc` map has no entry for that section.
 *
 * Each submission is filtered by taxonomy match against the event's last entry in
 * [Event.taxonomies]:
 *  - [TaxonomyMatchLevel.EXACT] for open concert or sports events.
 *  - [TaxonomyMatchLevel.BROAD] for all other events.
 *
 * The returned list is unsorted.
 */
public fun getFilteredUgcSubmissions(
    response: ListingsResponse,
    listing: Listing,
    event: Event,
): List<ApiUgcSubmission> {
    val section = listing.mapKey?.section ?: return emptyList()
    // Only the last taxonomy is the match context; earlier entries are ignored.
    val eventTaxonomy = event.taxonomies.lastOrNull()?.id ?: return emptyList()
    val bucket = response.ugc?.get(section) ?: return emptyList()

    // A concert or sports event that isn't open still matches at BROAD.
    val matchLevel = if (event.isOpenEvent && (event.isConcertEvent() || event.isSportsEvent())) {
        TaxonomyMatchLevel.EXACT
    } else {
        TaxonomyMatchLevel.BROAD
    }
    return bucket.filter { ugc ->
        taxonomyMatchesAtLevel(
            a = ugc.taxonomyId,
            b = eventTaxonomy,
            level = matchLevel,
        )
    }
}

/**
 * Returns [ugcList] sorted by Euclidean distance between the center of the listing's row and
 * the center of the UGC's row in [section]. Submissions whose row has no center sort last.
 *
 * Returns [ugcList] unchanged when:
 *  - Fewer than two entries exist (nothing to order), OR
 *  - [listing]'s mapKey is missing a row, OR
 *  - [section] or its rows aren't available to look up coordinates, OR
 *  - The listing's own row has no center in [section] (no fixed reference for distances).
 */
public fun sortUgcByNearestRow(
    ugcList: List<ApiUgcSubmission>,
    listing: Listing,
    section: MapSection?,
): List<ApiUgcSubmission> {
    // With zero or one entry, the order cannot change, so the row lookups are skipped.
    if (ugcList.size < 2) {
        return ugcList
    }

    val listingRow = listing.mapKey?.row ?: return ugcList
    val rows = section?.rows ?: return ugcList
    val listingCenter = rows[listingRow]?.center ?: return ugcList
    return ugcList.sortedWith(
        compareBy { ugc ->
            val center = rows[ugc.row]?.center
            if (center == null) {
                // Infinity sorts after every finite distance; sortedWith is stable, so rows with
                // no center keep their input order.
                Double.POSITIVE_INFINITY
            } else {
                val deltaLongitude = listingCenter.longitude - center.longitude
                val deltaLatitude = listingCenter.latitude - center.latitude
                // Flat distance on raw coordinates, not great-circle; deltas of 3 and 4 give 5.
                sqrt(deltaLatitude * deltaLatitude + deltaLongitude * deltaLongitude)
            }
        },
    )
}
