/*
 * Persists unavailable listing IDs as one string set under a single SharedPreferences key, reading
 * it on every access and rewriting the whole set on each addition.
 */
package com.galrotro.listing.mapbox.event

import android.content.SharedPreferences

public class UnavailableListingsControllerImpl(
    private val sharedPreferences: SharedPreferences
): UnavailableListingsController {

    public override fun addUnavailableListingId(id: String) {
        // Copies into a new set because the set SharedPreferences returns must not be modified in
        // place; adding an ID already present leaves the stored set unchanged.
        val unavailableListingIds = this.unavailableListingIds.toMutableSet()
        unavailableListingIds.add(id)
        sharedPreferences.edit().putStringSet(KEY_UNAVAILABLE_LISTING_IDS, unavailableListingIds).apply()
    }

    public override val unavailableListingIds: Set<String>
        get() = sharedPreferences.getStringSet(KEY_UNAVAILABLE_LISTING_IDS, emptySet()) ?: emptySet()

    public override fun clearUnavailableListings() {
        sharedPreferences.edit().remove(KEY_UNAVAILABLE_LISTING_IDS).apply()
    }

    public companion object {
        private const val KEY_UNAVAILABLE_LISTING_IDS = "unavailable_listing_ids"
    }
}
