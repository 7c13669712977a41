/*
 * Stateless Func1 that passes each Market to CheckoutActivity._lambda$setContentView$287 and
 * returns its result; lambdaFactory$ returns the same shared instance on every call.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.api.model.markets.Market;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$4 implements Func1 {
    private static final CheckoutActivity$$Lambda$4 instance = new CheckoutActivity$$Lambda$4();

    private CheckoutActivity$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CheckoutActivity._lambda$setContentView$287((Market) obj);
    }
}
