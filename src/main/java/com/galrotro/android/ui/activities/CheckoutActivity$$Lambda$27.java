/*
 * Runnable that animates the activity's checkout detail card open with
 * AnimationUtils.animateExpandHeight$5b27ea2e, passing the ticket detail card's width and a null
 * last argument.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.ui.animation.AnimationUtils;

final class CheckoutActivity$$Lambda$27 implements Runnable {
    private final CheckoutActivity arg$1;

    private CheckoutActivity$$Lambda$27(CheckoutActivity checkoutActivity) {
        this.arg$1 = checkoutActivity;
    }

    public static Runnable lambdaFactory$(CheckoutActivity checkoutActivity) {
        return new CheckoutActivity$$Lambda$27(checkoutActivity);
    }

    @Override
    public void run() {
        CheckoutActivity checkoutActivity = this.arg$1;
        // getWidth is read only when run executes and returns 0 if the ticket card has not been
        // laid out yet.
        AnimationUtils.animateExpandHeight$5b27ea2e(checkoutActivity.checkoutDetailCard, checkoutActivity.ticketDetailCard.getWidth(), null);
    }
}
