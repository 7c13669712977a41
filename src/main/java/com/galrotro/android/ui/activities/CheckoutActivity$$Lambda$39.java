/*
 * Click listener that calls resetAndroidPay on the activity it was built with; the clicked view is
 * ignored, so the listener behaves the same on any view.
 */
package com.galrotro.android.ui.activities;

import android.view.View;

final class CheckoutActivity$$Lambda$39 implements View.OnClickListener {
    private final CheckoutActivity arg$1;

    private CheckoutActivity$$Lambda$39(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    public static View.OnClickListener lambdaFactory$(CheckoutActivity checkoutActivity) {
        return new CheckoutActivity$$Lambda$39(checkoutActivity);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.resetAndroidPay();
    }
}
