/*
 * Callback invoked with the Listing that a click applies to.
 */
package com.galrotro.android.event.view;

import com.galrotro.android.api.listings.model.Listing;

public interface OnListingClickListener {
    void onListingClick(Listing listing);
}
