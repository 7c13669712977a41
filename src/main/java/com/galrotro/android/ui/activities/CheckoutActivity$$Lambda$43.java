/*
 * Filters checkout events with a predicate that ignores its input. It passes unless Android Pay is
 * the selected input method and the state holds no full wallet yet.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.checkout.payment.CheckoutInputMethodType;

import rx.functions.Func1;

final class CheckoutActivity$$Lambda$43 implements Func1 {
    private final CheckoutActivity activity;

    CheckoutActivity$$Lambda$43(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public Object call(Object obj) {
        // Instance state is read on every call, so the result tracks the current method selection
        // and wallet.
        CheckoutActivity.State state = (CheckoutActivity.State) this.activity.getInstanceState();
        // False only while Android Pay is selected and no full wallet has arrived yet
        return Boolean.valueOf(!(state.checkoutInputMethodType == CheckoutInputMethodType.ANDROID_PAY
                && ((CheckoutActivity.State) this.activity.getInstanceState()).androidPayFullWallet == null));
    }
}
