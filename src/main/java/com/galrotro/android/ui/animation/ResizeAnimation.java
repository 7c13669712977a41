/*
 * Animates a view's layout width and height between given start and end sizes by writing into the
 * view's existing LayoutParams and requesting layout on every frame. On the final frame it puts
 * back the width and height the params held at construction. cancel() also notifies a
 * CancelAnimationListener set through the typed overload.
 */
package com.galrotro.android.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ResizeAnimation extends Animation {
    final View view;
    final int startHeight;
    final int startWidth;
    final int endHeight;
    final int endWidth;
    /**
     * Captured at construction, so a value such as WRAP_CONTENT or MATCH_PARENT is what the view
     * ends with, rather than endHeight and endWidth.
     */
    final int finalLayoutHeight;
    final int finalLayoutWidth;
    CancelAnimationListener listener;
    private final ViewGroup.LayoutParams animationParams;

    public ResizeAnimation(View v, int startHeight, int startWidth, int endHeight, int endWidth) {
        this.view = v;
        this.startHeight = startHeight;
        this.startWidth = startWidth;
        this.endHeight = endHeight;
        this.endWidth = endWidth;
        this.animationParams = v.getLayoutParams();
        this.finalLayoutHeight = this.animationParams.height;
        this.finalLayoutWidth = this.animationParams.width;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The tolerance catches the last frame even when the interpolated time is not exactly 1.
        if (Math.abs(1.0f - interpolatedTime) < 0.001f) {
            this.animationParams.height = this.finalLayoutHeight;
            this.animationParams.width = this.finalLayoutWidth;
            this.view.requestLayout();
        } else {
            // Example: start height 100 and end 300 at time 0.5 give 100 + (int) (200 * 0.5 + 0.5)
            // = 200.
            int height = this.startHeight + (int) (((float) (this.endHeight - this.startHeight)) * interpolatedTime + 0.5f);
            int width = this.startWidth + (int) (((float) (this.endWidth - this.startWidth)) * interpolatedTime + 0.5f);
            this.animationParams.height = height;
            this.animationParams.width = width;
            this.view.requestLayout();
        }
    }

    @Override
    public final void setAnimationListener(Animation.AnimationListener listener) {
        super.setAnimationListener(listener);
        // Java picks the overload by static type; a plain listener clears the cancel listener, so
        // cancel() stops notifying the previous one.
        this.listener = null;
    }

    public final void setAnimationListener(CancelAnimationListener listener) {
        super.setAnimationListener(listener);
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        super.cancel();
        if (this.listener != null) {
            this.listener.onAnimationCanceled(this);
        }
    }
}
