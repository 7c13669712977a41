/*
 * Action0 that sets both the pending payment method awaiting verification and its pending error in
 * the activity's instance state to null, so neither is left without the other.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Action0;

final class CheckoutActivity$$Lambda$37 implements Action0 {
    private final CheckoutActivity arg$1;

    CheckoutActivity$$Lambda$37(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    @Override
    public final void call() {
        CheckoutActivity checkoutActivity = this.arg$1;
        ((CheckoutActivity.State) checkoutActivity.getInstanceState()).pendingVerifyPaymentMethod = null;
        ((CheckoutActivity.State) checkoutActivity.getInstanceState()).pendingVerifyPaymentMethodError = null;
    }
}
