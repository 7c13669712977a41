/*
 * Runnable that collapses the activity's checkout detail card through
 * AnimationUtils.animateCollapseHeight$450ed3bb with a null second argument; the card is looked up
 * on the activity only when run executes.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.ui.animation.AnimationUtils;

final class CheckoutActivity$$Lambda$28 implements Runnable {
    private final CheckoutActivity arg$1;

    private CheckoutActivity$$Lambda$28(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    public static Runnable lambdaFactory$(CheckoutActivity checkoutActivity) {
        return new CheckoutActivity$$Lambda$28(checkoutActivity);
    }

    @Override
    public void run() {
        AnimationUtils.animateCollapseHeight$450ed3bb(this.arg$1.checkoutDetailCard, null);
    }
}
