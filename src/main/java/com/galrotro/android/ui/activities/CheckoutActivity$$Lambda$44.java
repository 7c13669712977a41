/*
 * Ignores its input and passes only while the activity reports that no summary is pending.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$44 implements Func1 {
    private final CheckoutActivity activity;

    CheckoutActivity$$Lambda$44(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public Object call(Object obj) {
        return Boolean.valueOf(!this.activity.isSummaryPending());
    }
}
