/*
 * Applies an EasyAnimator's start and destination visibilities when its animation starts and ends.
 * It reads both fields at callback time, so values set after construction still take effect.
 * VISIBILITY_UNCHANGED skips the call, and cancel and repeat do nothing.
 */
package com.galrotro.android.ui.animation;

import android.animation.Animator;

class EasyAnimatorListener implements Animator.AnimatorListener {

    private final EasyAnimator animator;

    EasyAnimatorListener(EasyAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animator.startVisibility != EasyAnimator.VISIBILITY_UNCHANGED) {
            animator.view.setVisibility(animator.startVisibility);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animator.destinationVisibility != EasyAnimator.VISIBILITY_UNCHANGED) {
            animator.view.setVisibility(animator.destinationVisibility);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
