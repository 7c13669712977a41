/*
 * Callable that calls the activity's clickIdSingle only when invoked. The click-id source is
 * therefore created at call time, not when the callable is built.
 */
package com.galrotro.android.ui.activities;

import java.util.concurrent.Callable;

final class CheckoutActivity$$Lambda$8 implements Callable {
    private final CheckoutActivity activity;

    private CheckoutActivity$$Lambda$8(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public static Callable lambdaFactory$(CheckoutActivity checkoutActivity) {
        return new CheckoutActivity$$Lambda$8(checkoutActivity);
    }

    public Object call() {
        return this.activity.clickIdSingle();
    }
}
