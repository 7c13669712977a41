/*
 * Stateless Func1 that ignores its argument and returns the result of
 * CheckoutActivity._lambda$clickIdSingle$295$2565c175; lambdaFactory$ hands out the one shared
 * instance.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$21 implements Func1 {
    private static final CheckoutActivity$$Lambda$21 instance = new CheckoutActivity$$Lambda$21();

    private CheckoutActivity$$Lambda$21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CheckoutActivity._lambda$clickIdSingle$295$2565c175();
    }
}
