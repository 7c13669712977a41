/*
 * Single-method callback that receives the Listing chosen by a click.
 */
package com.galrotro.android.listing;

import com.galrotro.maps.model.listing.Listing;

public interface OnListingClickListener {
    void onListingClick(Listing listing);
}
