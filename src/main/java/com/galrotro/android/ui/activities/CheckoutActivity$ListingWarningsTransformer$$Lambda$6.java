/*
 * Function that ignores its input and returns the listing captured at construction, turning each
 * passing value into that listing.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.maps.model.listing.Listing;

import rx.functions.Func1;

final class CheckoutActivity$ListingWarningsTransformer$$Lambda$6 implements Func1 {
    private final Listing listing;

    CheckoutActivity$ListingWarningsTransformer$$Lambda$6(Listing listing) {
        this.listing = listing;
    }

    public final Object call(Object obj) {
        return this.listing;
    }
}
