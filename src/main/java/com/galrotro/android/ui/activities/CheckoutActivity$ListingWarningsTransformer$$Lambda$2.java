/*
 * Side-effect action on each (listing, code) tuple that logs a warning when the chosen code is not
 * NULL, AMBIGUOUS_SECTION or ROW_RANGE. Those are the codes Lambda$3 does not specially handle. It
 * passes no value on and filters nothing.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.model.listing.ListingWarningCode;

import rx.functions.Action1;

final class CheckoutActivity$ListingWarningsTransformer$$Lambda$2 implements Action1 {
    private final CheckoutActivity.ListingWarningsTransformer transformer;

    CheckoutActivity$ListingWarningsTransformer$$Lambda$2(CheckoutActivity.ListingWarningsTransformer listingWarningsTransformer) {
        this.transformer = listingWarningsTransformer;
    }

    public final void call(Object obj) {
        CheckoutActivity.ListingWarningsTransformer listingWarningsTransformer = this.transformer;
        Tuple2 tuple2 = (Tuple2) obj;
        // Only the tuple's second element is read; an unknown code still lets the listing
        // continue, it is just logged.
        if (!(ListingWarningCode.NULL.equals(tuple2.second) || ListingWarningCode.AMBIGUOUS_SECTION.equals(tuple2.second) || ListingWarningCode.ROW_RANGE.equals(tuple2.second))) {
            listingWarningsTransformer.activity.logger.w(CheckoutActivity.TAG, "Unknown listing warning code: " + tuple2.second);
        }
    }
}
