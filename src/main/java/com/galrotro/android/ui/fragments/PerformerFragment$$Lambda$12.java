/*
 * Runs on every frame of the exit animation, moving in the opposite direction from the enter
 * update. The header and the background move from zero offset towards the end offset, and
 * AnimationUtils.lerp interpolates their sizes. The header receives the remaining fraction, so
 * from its point of view progress counts down from 1 to 0. The search toolbar fades out only after
 * its vertical offset passes a threshold.
 */
package com.galrotro.android.ui.fragments;

import android.animation.ValueAnimator;

import com.galrotro.android.ui.animation.AnimationUtils;

// Shrinks the header and its background back towards the hero item's bounds.
final class PerformerFragment$$Lambda$12 implements ValueAnimator.AnimatorUpdateListener {
    private final PerformerFragment arg$1;
    private final int arg$2;
    private final int arg$3;
    private final int arg$4;
    private final int arg$5;
    private final int arg$6;
    private final int arg$7;
    private final int arg$8;
    private final int arg$9;
    private final int arg$10;

    /**
     * The ten ints are stored in the order given and read back in the same order inside the
     * update.
     */
    private PerformerFragment$$Lambda$12(PerformerFragment performerFragment, int endX, int endY, int startWidth, int endWidth, int startHeight, int endHeight, int backgroundStartWidth, int backgroundStartHeight, int fadeThreshold) {
        this.arg$1 = performerFragment;
        this.arg$2 = endX;
        this.arg$3 = endY;
        this.arg$4 = startWidth;
        this.arg$5 = endWidth;
        this.arg$6 = startHeight;
        this.arg$7 = endHeight;
        this.arg$8 = backgroundStartWidth;
        this.arg$9 = backgroundStartHeight;
        this.arg$10 = fadeThreshold;
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(PerformerFragment performerFragment, int endX, int endY, int startWidth, int endWidth, int startHeight, int endHeight, int backgroundStartWidth, int backgroundStartHeight, int fadeThreshold) {
        return new PerformerFragment$$Lambda$12(performerFragment, endX, endY, startWidth, endWidth, startHeight, endHeight, backgroundStartWidth, backgroundStartHeight, fadeThreshold);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        PerformerFragment performerFragment = this.arg$1;
        int endX = this.arg$2;
        int endY = this.arg$3;
        int startWidth = this.arg$4;
        int endWidth = this.arg$5;
        int startHeight = this.arg$6;
        int endHeight = this.arg$7;
        int backgroundStartWidth = this.arg$8;
        int backgroundStartHeight = this.arg$9;
        int fadeThreshold = this.arg$10;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float remaining = 1.0f - animatedFraction;
        // The offset grows from zero towards the end value. For example, endY 400 at fraction 0.5
        // gives 200.
        float translationX = ((float) endX) * animatedFraction;
        float translationY = ((float) endY) * animatedFraction;
        performerFragment.header.setTranslationX(translationX);
        performerFragment.header.setTranslationY(translationY);
        int lerp = AnimationUtils.lerp(startWidth, endWidth, animatedFraction);
        performerFragment.header.getLayoutParams().width = lerp;
        int lerp2 = AnimationUtils.lerp(startHeight, endHeight, animatedFraction);
        performerFragment.header.getLayoutParams().height = lerp2;
        // The header gets 1 − fraction rather than the fraction, so it sees the same values as the
        // enter animation but in reverse order.
        performerFragment.header.onHeroAnimationUpdate(remaining, lerp, lerp2);
        performerFragment.header.requestLayout();
        performerFragment.animationBackground.setTranslationX(translationX);
        performerFragment.animationBackground.setTranslationY(translationY);
        // The background starts from its own size but ends at the header's end size, so both views
        // meet at the same bounds.
        performerFragment.animationBackground.getLayoutParams().width = AnimationUtils.lerp(backgroundStartWidth, endWidth, animatedFraction);
        performerFragment.animationBackground.getLayoutParams().height = AnimationUtils.lerp(backgroundStartHeight, endHeight, animatedFraction);
        performerFragment.animationBackground.requestLayout();
        // The alpha stays unchanged until the vertical offset exceeds the threshold. With endY 400
        // and a threshold of 100, fading begins once the fraction passes 0.25. If endY is at or
        // below the threshold, the offset never exceeds it and the toolbar is never faded here.
        if (translationY > ((float) fadeThreshold)) {
            performerFragment.omniSearchView.setAlpha(remaining);
        }
    }
}
