/*
 * Action1 that ignores whatever value arrives, including null, and switches the held activity into
 * its loading state.
 */
package com.galrotro.android.ui.activities;

import rx.functions.Action1;

final class CheckoutActivity$$Lambda$35 implements Action1 {
    private final CheckoutActivity arg$1;

    CheckoutActivity$$Lambda$35(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    @Override
    public final void call(Object obj) {
        this.arg$1.setStateLoading();
    }
}
