package com.galrotro.android.ui.animation;

import android.animation.Animator;

class EasyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        throw null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        throw null;
    }

    /**
     * Cancel and repeat callbacks do nothing, so only start and end events have an effect.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
