/*
 * Action1 that hands each received object, cast to Throwable, to CrashReporterInstance.crash; it
 * holds no state, so one shared instance serves every caller.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.crashing.CrashReporterInstance;

import rx.functions.Action1;

final class CheckoutActivity$$Lambda$14 implements Action1 {
    private static final CheckoutActivity$$Lambda$14 instance = new CheckoutActivity$$Lambda$14();

    private CheckoutActivity$$Lambda$14() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable fails the cast with ClassCastException.
        CrashReporterInstance.crash((Throwable) obj);
    }
}
