package com.galrotro.android.listings.presentation

/**
 * Keeps track of the listings ids that have been unavailable
 */
public interface UnavailableListingsController {
    /**
     * Stores the listing id that was chosen as unavailable
     */
    public fun addUnavailableListingId(id: String)

    /**
     * Returns the list of saved unavailable listing ids
     */
    public fun getUnavailableListingIds(): Set<String>

    /**
     * Clear all unavailable listing ids
     */
    public fun clearUnavailableListings()
}
