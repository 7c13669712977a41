/*
 * Stores a new listings list on the activity, sets isPrimaryOnly to whether every listing's market
 * is primary, then refreshes the activity's listing controller.
 */
package com.galrotro.android.ui.activities

import com.galrotro.domain.common.model.listings.Listing

internal class ListingsPrimaryOnlyHandler(private val receiver: GAEventActivity) : (List<Listing>) -> Unit {
    override fun invoke(listings: List<Listing>) {
        receiver.listings = listings
        // The default stands for an empty list, so no listings count as primary-only.
        receiver.isPrimaryOnly = true

        if (listings.isNotEmpty()) {
            var primaryOnly = true

            for (listing in listings) {
                if (!listing.market.characteristics.isPrimary) {
                    primaryOnly = false
                    break
                }
            }

            receiver.isPrimaryOnly = primaryOnly
        }

        receiver.updateListingController()
    }
}
