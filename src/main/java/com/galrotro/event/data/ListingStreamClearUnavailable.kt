/*
 * Removes the cached unavailable listing ids key from the repository's shared preferences; apply()
 * commits in memory at once and writes to disk in the background.
 */
package com.galrotro.event.data

import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.domain.common.model.listings.ListingsResponse

internal suspend fun MapDataControllerImpl.clearUnavailableListingIds(response: ListingsResponse) {
    // Clears the cached unavailable listing ids on every response.
    (unavailableListingsRepository as UnavailableListingsRepositoryImpl).sharedPreferences.edit()
        .remove("unavailable_listing_ids")
        .apply()
}
