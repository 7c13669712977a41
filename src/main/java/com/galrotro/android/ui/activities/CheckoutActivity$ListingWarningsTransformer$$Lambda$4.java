/*
 * Action run on each Boolean from a warning observable. True does nothing. False stops the
 * checkout button's animation and returns the activity to its content state, since no listing will
 * follow for that value.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Action1;

final class CheckoutActivity$ListingWarningsTransformer$$Lambda$4 implements Action1 {
    private final CheckoutActivity.ListingWarningsTransformer transformer;

    CheckoutActivity$ListingWarningsTransformer$$Lambda$4(CheckoutActivity.ListingWarningsTransformer listingWarningsTransformer) {
        this.transformer = listingWarningsTransformer;
    }

    public final void call(Object obj) {
        CheckoutActivity.ListingWarningsTransformer listingWarningsTransformer = this.transformer;
        // The value is unboxed, so a null Boolean would throw here.
        if (((Boolean) obj).booleanValue()) {
            return;
        }
        listingWarningsTransformer.activity.checkOutButton.clearAnimation();
        listingWarningsTransformer.activity.setStateContent();
    }
}
