/*
 * Moves a CoordinatorLayout child upward so it stays clear of a Snackbar rising from the bottom.
 * CoordinatorLayout calls layoutDependsOn to register Snackbar layouts as dependencies. It calls
 * onDependentViewChanged each time one moves, to recompute the needed upward shift, and
 * onDependentViewRemoved to reset the shift to zero. The last target offset is kept in
 * translationY and one ValueAnimator is reused, so a new change cancels any running animation and
 * starts from the child's current position.
 */
package com.galrotro.android.ui.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A snackbar behavior for Views that want to respect the height/visibility of snackbars that
 * may pop up from the bottom. This currently only works for Views in the CoordinatorLayout.
 * Just attach the behavior to the view you want to be offset.
 */
public class BehaviorSnackbarOffset<ViewType extends View> extends CoordinatorLayout.Behavior<ViewType> {

    /**
     * Snackbar behaviors are only enabled on API 11 and above.
     */
    private static final boolean SNACKBAR_BEHAVIOR_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    /**
     * Keeps track of the translation offset for the currently relevant Snackbar.
     */
    private float translationY;
    /**
     * Created on the first large jump and reused afterwards; its update listener writes into the
     * child passed on that first call.
     */
    private ValueAnimator animatorOffset;

    public BehaviorSnackbarOffset(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewType child, View dependency) {
        // On API levels below 11 nothing counts as a dependency, so the child is never offset.
        return SNACKBAR_BEHAVIOR_ENABLED && dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewType child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout && child.getVisibility() == View.VISIBLE) {

            float TranslationYTarget = 0;

            List<View> dependencies = parent.getDependencies(child);
            int viewsCount = dependencies.size();
            for (int i = 0; i < viewsCount; i++) {
                View view = dependencies.get(i);
                if ((view instanceof Snackbar.SnackbarLayout) && parent.doViewsOverlap(child, view)) {
                    // Gives the Snackbar's top edge relative to its resting place. Height 48 with
                    // translationY 0 gives -48, while a Snackbar still slid fully down
                    // (translationY 48) gives 0. Math.min keeps the largest upward shift among
                    // overlapping Snackbars and never goes above 0.
                    TranslationYTarget = Math.min(TranslationYTarget, ViewCompat.getTranslationY(view) - view.getHeight());
                }
            }

            if (translationY != TranslationYTarget) {
                final float currentTranslation = ViewCompat.getTranslationY(child);

                if (animatorOffset != null && animatorOffset.isRunning()) {
                    animatorOffset.cancel();
                }

                float distanceToTranslate = Math.abs(currentTranslation - TranslationYTarget);
                // Example: for a child 60 px tall, only a jump of more than about 40 px is
                // animated; smaller steps, such as tracking a sliding Snackbar frame by frame, are
                // set directly.
                boolean shouldAnimate = distanceToTranslate > 0.667f * child.getHeight(); // only animate larger jumps

                if (!shouldAnimate) {
                    ViewCompat.setTranslationY(child, TranslationYTarget);
                } else {
                    // animate to the new offset
                    if (animatorOffset == null) {
                        animatorOffset = ValueAnimator.ofFloat(0, 1);
                        animatorOffset.setInterpolator(new FastOutSlowInInterpolator());
                        animatorOffset.addUpdateListener(animation -> child.setTranslationY((float) animation.getAnimatedValue()));
                    }
                    animatorOffset.setFloatValues(currentTranslation, TranslationYTarget);
                    animatorOffset.start();
                }
                translationY = TranslationYTarget;
            }
        }
        // Returning false tells CoordinatorLayout that the child's size and position were not
        // changed; only its translation was.
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, ViewType child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            if (animatorOffset != null && animatorOffset.isRunning()) {
                animatorOffset.cancel();
            }
            // Cancelling first keeps a running animation from overwriting this reset.
            ViewCompat.setTranslationY(child, 0);
            translationY = 0;
        }
    }
}
