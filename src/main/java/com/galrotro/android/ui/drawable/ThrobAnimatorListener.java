/*
 * Keeps the throb looping. When the animation it listens to ends without a cancel, it sets a 2000
 * ms start delay and starts it again. A cancel sets mIsCanceled so the end callback that follows
 * does not restart it, and each start clears the flag.
 */
package com.galrotro.android.ui.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ThrobAnimatorListener extends AnimatorListenerAdapter {

    public boolean mIsCanceled;

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);

        mIsCanceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        super.onAnimationEnd(animation);
        if (!mIsCanceled) {

            // Restart the animation after a 2 second delay
            animation.setStartDelay(2000);
            animation.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        mIsCanceled = false;
    }

}
