/*
 * Persists unavailable listing ids as a single string set in SharedPreferences under one key.
 * Adding reads the stored set, copies it, appends the id and writes the whole set back
 * asynchronously; clearing removes the key.
 */
package com.galrotro.android.listings.presentation

import android.content.SharedPreferences

public class UnavailableListingsControllerImpl(
    private val sharedPreferences: SharedPreferences,
) : UnavailableListingsController {
    override fun addUnavailableListingId(id: String) {
        // Copied because the set returned by SharedPreferences must not be modified in place;
        // adding an id already present leaves the set unchanged.
        val listingIds = getUnavailableListingIds().toMutableSet()
        listingIds.add(id)
        sharedPreferences.edit()
            .putStringSet(KEY_UNAVAILABLE_LISTING_IDS, listingIds)
            .apply()
    }

    override fun getUnavailableListingIds(): Set<String> {
        // A missing key yields an empty set.
        return sharedPreferences.getStringSet(
            KEY_UNAVAILABLE_LISTING_IDS,
            emptySet(),
        ) ?: emptySet()
    }

    override fun clearUnavailableListings() {
        sharedPreferences.edit()
            .remove(KEY_UNAVAILABLE_LISTING_IDS)
            .apply()
    }

    private companion object {
        private const val KEY_UNAVAILABLE_LISTING_IDS =
            "unavailable_listing_ids"
    }
}
