/*
 * Maps each checkout-button click through the activity's static click-out helper. It holds no
 * state, so the factory always returns the single shared instance.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.ui.views.CheckoutCheckOutButton;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$45 implements Func1 {
    private static final CheckoutActivity$$Lambda$45 instance = new CheckoutActivity$$Lambda$45();

    private CheckoutActivity$$Lambda$45() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return CheckoutActivity._lambda$observeClickouts$324((CheckoutCheckOutButton.CheckOutClick) obj);
    }
}
