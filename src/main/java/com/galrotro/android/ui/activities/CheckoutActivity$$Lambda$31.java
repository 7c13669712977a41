/*
 * Click listener that waits, through AnimationUtils.waitForRipple, on the activity's Android Pay
 * prompt layout and then runs a CheckoutActivity$$Lambda$59 built from the activity and the
 * captured Intent.
 */
package com.galrotro.android.ui.activities;

import android.content.Intent;
import android.view.View;

import com.galrotro.android.ui.animation.AnimationUtils;

final class CheckoutActivity$$Lambda$31 implements View.OnClickListener {
    private final CheckoutActivity arg$1;
    private final Intent arg$2;

    private CheckoutActivity$$Lambda$31(CheckoutActivity checkoutActivity, Intent intent) {
        this.arg$1 = checkoutActivity;
        this.arg$2 = intent;
    }

    public static View.OnClickListener lambdaFactory$(CheckoutActivity checkoutActivity, Intent intent) {
        return new CheckoutActivity$$Lambda$31(checkoutActivity, intent);
    }

    @Override
    public void onClick(View view) {
        CheckoutActivity checkoutActivity = this.arg$1;
        Intent intent = this.arg$2;
        // The follow-up object is built anew on each click, and each one is bound to the same
        // Intent.
        AnimationUtils.waitForRipple(checkoutActivity.layoutAndroidPayPrompt, CheckoutActivity$$Lambda$59.lambdaFactory$(checkoutActivity, intent));
    }
}
