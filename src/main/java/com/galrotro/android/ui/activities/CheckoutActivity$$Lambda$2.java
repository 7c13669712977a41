/*
 * Stateless Func1 that turns a List into an Observable that emits its elements one by one in list
 * order, so it can flatten list emissions.
 */
package com.galrotro.android.ui.activities;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class CheckoutActivity$$Lambda$2 implements Func1 {
    private static final CheckoutActivity$$Lambda$2 instance = new CheckoutActivity$$Lambda$2();

    private CheckoutActivity$$Lambda$2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // An empty list gives an Observable that completes at once without emitting.
        return Observable.from((List) obj);
    }
}
