/*
 * Drops listings whose ids are stored as unavailable, then passes each response on to the wrapped
 * collector; the rest of the response is copied unchanged.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UnavailableListingsCollector(
    private val collector: FlowCollector<ListingsResponse>,
    private val activity: GAEventActivity,
) : FlowCollector<ListingsResponse> {
    override suspend fun emit(value: ListingsResponse) {
        collector.emit(
            value = value.copy(listings = value.listings.filter { listing ->
                val repository = activity.unavailableListingsRepository as UnavailableListingsRepositoryImpl
                // The id set is reread from shared preferences for every listing, and a missing
                // key counts as empty, so nothing is filtered. Example: stored ids {"7"} with
                // listings "5" and "7" leaves only "5".
                val unavailableListingIds = repository.sharedPreferences
                    .getStringSet("unavailable_listing_ids", emptySet()) ?: emptySet()
                // Keep only listings that were not marked as unavailable
                !unavailableListingIds.contains(listing.id)
            }),
        )
    }
}
