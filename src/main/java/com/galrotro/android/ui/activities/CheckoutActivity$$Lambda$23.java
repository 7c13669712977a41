/*
 * Stateless Func1 that passes each PauseState to
 * CheckoutActivity._lambda$purchaseWithAndroidPay$297 and returns its result; lambdaFactory$
 * always returns the same instance.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.api.util.rx.PauseState;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$23 implements Func1 {
    private static final CheckoutActivity$$Lambda$23 instance = new CheckoutActivity$$Lambda$23();

    private CheckoutActivity$$Lambda$23() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CheckoutActivity._lambda$purchaseWithAndroidPay$297((PauseState) obj);
    }
}
