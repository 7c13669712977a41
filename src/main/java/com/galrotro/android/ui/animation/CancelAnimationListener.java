package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

/**
 * An animation listener that also hears when the animation is cancelled.
 */
public interface CancelAnimationListener extends Animation.AnimationListener {
    void onAnimationCanceled(Animation animation);
}
