/*
 * Maps a listing to its nullable id, for use as a function value.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.Listing

private object ListingIdGetter: (Listing) -> String? {
  override fun invoke(listing: Listing) =
    listing.id
}
