/*
 * Stateless Func1 that passes each ListingDetailCardView.SplitSelectionChangeEvent to
 * CheckoutActivity._lambda$onStart$292 and returns its result; lambdaFactory$ hands out one shared
 * instance.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.ui.views.ListingDetailCardView;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$15 implements Func1 {
    private static final CheckoutActivity$$Lambda$15 instance = new CheckoutActivity$$Lambda$15();

    private CheckoutActivity$$Lambda$15() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return CheckoutActivity._lambda$onStart$292((ListingDetailCardView.SplitSelectionChangeEvent) obj);
    }
}
