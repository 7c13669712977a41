/*
 * Callable that calls CheckoutActivity.clickIdSingle only when call() runs, not when the object is
 * built.
 */
package com.galrotro.android.ui.activities;

import java.util.concurrent.Callable;

final class CheckoutActivity$$Lambda$10 implements Callable {
    private final CheckoutActivity arg$1;

    private CheckoutActivity$$Lambda$10(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    /**
     * Each call returns a new instance bound to the given activity.
     */
    public static Callable lambdaFactory$(CheckoutActivity checkoutActivity) {
        return new CheckoutActivity$$Lambda$10(checkoutActivity);
    }

    @Override
    public Object call() {
        return this.arg$1.clickIdSingle();
    }
}
