/*
 * Runs on every frame of the enter animation and reads the animator's fraction, from 0 to 1. The
 * header and the animation background slide from the hero item's offset to zero, and their sizes
 * move linearly from the hero size to their end sizes. The search toolbar fades in over the same
 * frames.
 */
package com.galrotro.android.ui.fragments;

import android.animation.ValueAnimator;

// Expands the header and its background from the hero item's bounds to their full size.
final class PerformerFragment$$Lambda$10 implements ValueAnimator.AnimatorUpdateListener {
    private final PerformerFragment arg$1;
    private final float arg$2;
    private final float arg$3;
    private final float arg$4;
    private final float arg$5;
    private final float arg$6;
    private final float arg$7;
    private final float arg$8;
    private final float arg$9;

    /**
     * All eight values are floats stored in the order given, so a call site that swaps two width
     * or height arguments still compiles but animates the wrong dimension.
     */
    private PerformerFragment$$Lambda$10(PerformerFragment performerFragment, float startX, float startY, float startWidth, float endWidth, float startHeight, float endHeight, float backgroundEndWidth, float backgroundEndHeight) {
        this.arg$1 = performerFragment;
        this.arg$2 = startX;
        this.arg$3 = startY;
        this.arg$4 = startWidth;
        this.arg$5 = endWidth;
        this.arg$6 = startHeight;
        this.arg$7 = endHeight;
        this.arg$8 = backgroundEndWidth;
        this.arg$9 = backgroundEndHeight;
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(PerformerFragment performerFragment, float startX, float startY, float startWidth, float endWidth, float startHeight, float endHeight, float backgroundEndWidth, float backgroundEndHeight) {
        return new PerformerFragment$$Lambda$10(performerFragment, startX, startY, startWidth, endWidth, startHeight, endHeight, backgroundEndWidth, backgroundEndHeight);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        PerformerFragment performerFragment = this.arg$1;
        float startX = this.arg$2;
        float startY = this.arg$3;
        float startWidth = this.arg$4;
        float endWidth = this.arg$5;
        float startHeight = this.arg$6;
        float endHeight = this.arg$7;
        float backgroundEndWidth = this.arg$8;
        float backgroundEndHeight = this.arg$9;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float remaining = 1.0f - animatedFraction;
        // The offset shrinks from the start value at fraction 0 to zero at fraction 1. For
        // example, startX 120 at fraction 0.25 gives 120 × 0.75 = 90.
        float translationX = startX * remaining;
        float translationY = startY * remaining;
        performerFragment.header.setTranslationX(translationX);
        performerFragment.header.setTranslationY(translationY);
        // The width moves linearly from start to end and the cast drops the fraction of a pixel.
        // For example, 200 to 1080 at fraction 0.5 gives 640.
        int width = (int) ((endWidth - startWidth) * animatedFraction + startWidth);
        performerFragment.header.getLayoutParams().width = width;
        int height = (int) ((endHeight - startHeight) * animatedFraction + startHeight);
        performerFragment.header.getLayoutParams().height = height;
        // The header receives the fraction and the pixel size just computed, so its contents can
        // follow the same progress.
        performerFragment.header.onHeroAnimationUpdate(animatedFraction, width, height);
        // Writing the LayoutParams fields alone does not resize the view. The layout request makes
        // the new width and height take effect.
        performerFragment.header.requestLayout();
        performerFragment.animationBackground.setTranslationX(translationX);
        performerFragment.animationBackground.setTranslationY(translationY);
        // The background starts from the same hero size as the header but grows towards its own
        // end width and height.
        performerFragment.animationBackground.getLayoutParams().width = (int) ((backgroundEndWidth - startWidth) * animatedFraction + startWidth);
        performerFragment.animationBackground.getLayoutParams().height = (int) ((backgroundEndHeight - startHeight) * animatedFraction + startHeight);
        performerFragment.animationBackground.requestLayout();
        // Alpha equals the fraction, so the toolbar is invisible at the start and fully shown at
        // the end.
        performerFragment.omniSearchView.setAlpha(animatedFraction);
    }
}
