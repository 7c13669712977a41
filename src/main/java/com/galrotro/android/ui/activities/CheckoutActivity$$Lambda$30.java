/*
 * Animator update listener that passes the captured MarginLayoutParams and the animator to
 * CheckoutActivity._lambda$expandAndroidPayCard$304 on each frame of a ValueAnimator.
 */
package com.galrotro.android.ui.activities;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class CheckoutActivity$$Lambda$30 implements ValueAnimator.AnimatorUpdateListener {
    private final ViewGroup.MarginLayoutParams arg$1;

    private CheckoutActivity$$Lambda$30(ViewGroup.MarginLayoutParams marginLayoutParams) {
        this.arg$1 = marginLayoutParams;
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return new CheckoutActivity$$Lambda$30(marginLayoutParams);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The same params object is handed over on every frame, so any change made to it in one
        // update carries over to the next.
        CheckoutActivity._lambda$expandAndroidPayCard$304(this.arg$1, valueAnimator);
    }
}
