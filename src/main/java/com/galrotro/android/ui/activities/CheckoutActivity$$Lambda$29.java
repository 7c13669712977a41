/*
 * Runnable that expands the activity's checkout detail card using
 * AnimationUtils.animateExpandHeight$5b27ea2e, with the ticket detail card's width and null as the
 * other arguments.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.ui.animation.AnimationUtils;

final class CheckoutActivity$$Lambda$29 implements Runnable {
    private final CheckoutActivity arg$1;

    private CheckoutActivity$$Lambda$29(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    public static Runnable lambdaFactory$(CheckoutActivity checkoutActivity) {
        return new CheckoutActivity$$Lambda$29(checkoutActivity);
    }

    @Override
    public void run() {
        CheckoutActivity checkoutActivity = this.arg$1;
        // The width comes from the ticket card at the moment run executes, so before that card's
        // layout it is 0.
        AnimationUtils.animateExpandHeight$5b27ea2e(checkoutActivity.checkoutDetailCard, checkoutActivity.ticketDetailCard.getWidth(), null);
    }
}
