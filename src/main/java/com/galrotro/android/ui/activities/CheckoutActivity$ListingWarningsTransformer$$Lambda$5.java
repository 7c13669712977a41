/*
 * Stateless predicate that returns each Boolean as-is, so only true values pass the filter; one
 * shared instance comes from lambdaFactory$.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Func1;

final class CheckoutActivity$ListingWarningsTransformer$$Lambda$5 implements Func1 {
    private static final CheckoutActivity$ListingWarningsTransformer$$Lambda$5 instance = new CheckoutActivity$ListingWarningsTransformer$$Lambda$5();

    private CheckoutActivity$ListingWarningsTransformer$$Lambda$5() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public final Object call(Object obj) {
        return (Boolean) obj;
    }
}
