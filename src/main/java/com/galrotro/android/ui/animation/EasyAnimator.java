package com.galrotro.android.ui.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Final, so it cannot be subclassed. Wraps a view's property animator and, through
 * animatorListener, sets the view's visibility when the animation starts and when it ends.
 */
public final class EasyAnimator {

    /**
     * Visibility value that leaves the view's visibility unchanged.
     */
    static final int VISIBILITY_UNCHANGED = -1;

    final View view;

    public final ViewPropertyAnimator viewPropertyAnimator;

    /**
     * Applied to the view when the animation starts; VISIBILITY_UNCHANGED keeps it as it is.
     */
    public int startVisibility = VISIBILITY_UNCHANGED;

    /**
     * Applied to the view when the animation ends; VISIBILITY_UNCHANGED keeps it as it is.
     */
    public int destinationVisibility = VISIBILITY_UNCHANGED;

    public final Animator.AnimatorListener animatorListener;

    public EasyAnimator(View view) {
        this.view = view;
        this.viewPropertyAnimator = view.animate();
        this.animatorListener = new EasyAnimatorListener(this);
    }
}
