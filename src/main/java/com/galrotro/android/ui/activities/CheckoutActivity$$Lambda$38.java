/*
 * Action0 that calls initializeRevault on the activity's payment methods manager with the string
 * captured at construction; the manager is read from the activity only when call runs.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Action0;

final class CheckoutActivity$$Lambda$38 implements Action0 {
    private final CheckoutActivity arg$1;
    private final String arg$2;

    CheckoutActivity$$Lambda$38(CheckoutActivity checkoutActivity, String str) {
        this.arg$1 = checkoutActivity;
        this.arg$2 = str;
    }

    @Override
    public final void call() {
        CheckoutActivity checkoutActivity = this.arg$1;
        String str = this.arg$2;
        checkoutActivity.paymentMethodsManager.initializeRevault(str);
    }
}
