/*
 * Action1 that ignores the emitted value and starts a purchase on the activity, handing it a
 * CheckoutActivity$$Lambda$60 that carries the FullWallet captured at construction.
 */
package com.galrotro.android.ui.activities;

import com.google.android.gms.wallet.FullWallet;

import rx.functions.Action1;

final class CheckoutActivity$$Lambda$24 implements Action1 {
    private final CheckoutActivity arg$1;
    private final FullWallet arg$2;

    CheckoutActivity$$Lambda$24(CheckoutActivity checkoutActivity, FullWallet fullWallet) {
        this.arg$1 = checkoutActivity;
        this.arg$2 = fullWallet;
    }

    @Override
    public final void call(Object obj) {
        CheckoutActivity checkoutActivity = this.arg$1;
        FullWallet fullWallet = this.arg$2;
        // A new CheckoutActivity$$Lambda$60 is created on each emission, each bound to the same
        // activity and wallet.
        checkoutActivity.purchase(new CheckoutActivity$$Lambda$60(checkoutActivity, fullWallet));
    }
}
