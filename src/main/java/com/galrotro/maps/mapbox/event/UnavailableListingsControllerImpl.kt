/*
 * Keeps a persisted set of unavailable listing ids in SharedPreferences. Adding an id reads the
 * current set, copies it, adds the id and writes the set back; clearing removes the stored key.
 */
package com.galrotro.maps.mapbox.event

import android.content.SharedPreferences

public class UnavailableListingsControllerImpl(public val sharedPreferences: SharedPreferences) :
    UnavailableListingsController {
    override fun addUnavailableListingId(id: String) {
        // The set returned by getStringSet must not be changed in place, so the id goes into a
        // copy.
        val ids = unavailableListingIds.toMutableSet()
        ids.add(id)
        sharedPreferences.edit().putStringSet(
            unavailableListingsKey,
            ids
        ).apply()
    }

    override fun clearUnavailableListings() {
        sharedPreferences.edit().remove(unavailableListingsKey).apply()
    }

    override val unavailableListingIds: Set<String>
        get() {
            return sharedPreferences.getStringSet(unavailableListingsKey, emptySet()) ?: emptySet()
        }

    public companion object {
        private const val unavailableListingsKey: String = "unavailable_listing_ids"
    }
}
