/*
 * Runnable that starts a captured intent from the captured activity, which leaves the timing of
 * the launch to whoever runs it.
 */
package com.galrotro.android.ui.activities;

import android.content.Intent;

final class CheckoutActivity$$Lambda$59 implements Runnable {
    private final CheckoutActivity activity;
    private final Intent intent;

    private CheckoutActivity$$Lambda$59(CheckoutActivity checkoutActivity, Intent intent) {
        this.activity = checkoutActivity;
        this.intent = intent;
    }

    public static Runnable lambdaFactory$(CheckoutActivity checkoutActivity, Intent intent) {
        return new CheckoutActivity$$Lambda$59(checkoutActivity, intent);
    }

    /**
     * The intent is fixed when the runnable is created, so running it twice starts the same intent
     * twice.
     */
    public void run() {
        this.activity.startActivity(this.intent);
    }
}
