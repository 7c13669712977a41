/*
 * Maps a tuple of a string and an integer to the activity's external checkout URI for the listing
 * currently held in instance state.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.java.util.Tuple2;

import rx.functions.Func1;

final class CheckoutActivity$12$$Lambda$1 implements Func1 {
    private final CheckoutActivity$12 outer;

    CheckoutActivity$12$$Lambda$1(CheckoutActivity$12 checkoutActivity_12) {
        this.outer = checkoutActivity_12;
    }

    public Object call(Object obj) {
        // The listing is read on each call through the outer object's this$0 reference to the
        // activity. The tuple's first item is passed as the string and its second as the integer.
        Tuple2 tuple = (Tuple2) obj;
        return this.outer.this$0.externalCheckoutUri(((CheckoutActivity.State) this.outer.this$0.getInstanceState()).listing,
                (String) tuple.first, (Integer) tuple.second);
    }
}
