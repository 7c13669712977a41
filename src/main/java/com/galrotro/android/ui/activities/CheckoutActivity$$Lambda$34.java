/*
 * Stateless Func1 that passes each String to CheckoutActivity._lambda$doVerifyCard$309 and returns
 * its result; lambdaFactory$ returns one shared instance every time.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$34 implements Func1 {
    private static final CheckoutActivity$$Lambda$34 instance = new CheckoutActivity$$Lambda$34();

    private CheckoutActivity$$Lambda$34() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CheckoutActivity._lambda$doVerifyCard$309((String) obj);
    }
}
