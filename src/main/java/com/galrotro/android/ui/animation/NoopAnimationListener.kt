/*
 * Gives empty start and repeat callbacks, leaving subclasses only onAnimationEnd; repeat cannot be
 * overridden.
 */
package com.galrotro.android.ui.animation

import android.view.animation.Animation

abstract class NoopAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    final override fun onAnimationRepeat(animation: Animation) {}
}
