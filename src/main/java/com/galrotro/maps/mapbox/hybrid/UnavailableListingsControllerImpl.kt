/*
 * Stores unavailable listing IDs as one string set under a single SharedPreferences key. Adding
 * copies the stored set into a new mutable set rather than changing the returned one, so
 * duplicates collapse, then writes it back. Clearing removes the key, so later reads return an
 * empty set.
 */
package com.galrotro.maps.mapbox.hybrid

import android.content.SharedPreferences
import javax.inject.Inject

class UnavailableListingsControllerImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : UnavailableListingsController {
    override fun getUnavailableListingIds(): Set<String> {
        return sharedPreferences.getStringSet(KEY, emptySet()) ?: emptySet()
    }

    override fun addUnavailableListingId(id: String) {
        val old = getUnavailableListingIds().toMutableSet()
        old.add(id)

        sharedPreferences.edit()
            .putStringSet(KEY, old)
            .apply()
    }

    override fun clearUnavailableListings() {
        sharedPreferences.edit().remove(KEY).apply()
    }

    companion object {
        private const val KEY = "unavailable_listing_ids"
    }
}
