/*
 * Sets up and starts the enter animation from the hero item. It places the header and the
 * animation background over the hero item's bounds, makes them visible and hides the search
 * toolbar. It then plays a 250 ms header expansion followed by a 50 ms fade-in of the events list.
 * The two animators are stored on the fragment and played through its heroAnimatorSet, so the list
 * fades in only after the header has finished growing.
 */
package com.galrotro.android.ui.fragments;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.galrotro.android.utilities.ViewUtils;

final class PerformerFragment$$Lambda$13 implements Runnable {
    private final PerformerFragment arg$1;
    private final int arg$2;
    private final int arg$3;

    /**
     * The background end width and height are supplied by the caller that posts this step.
     */
    PerformerFragment$$Lambda$13(PerformerFragment performerFragment, int backgroundEndWidth, int backgroundEndHeight) {
        this.arg$1 = performerFragment;
        this.arg$2 = backgroundEndWidth;
        this.arg$3 = backgroundEndHeight;
    }

    @Override
    public void run() {
        PerformerFragment performerFragment = this.arg$1;
        int backgroundEndWidth = this.arg$2;
        int backgroundEndHeight = this.arg$3;
        // The hero item's coordinates are converted to the header's frame, which gives the offset
        // the header starts from.
        int[] relativeCoordinates = ViewUtils.getRelativeCoordinates(performerFragment.header, performerFragment.performerHeaderHeroAnimationHolder.coordinates);
        float startX = (float) relativeCoordinates[0];
        float startY = (float) relativeCoordinates[1];
        float startWidth = (float) performerFragment.performerHeaderHeroAnimationHolder.width;
        // The target width is read before the header's LayoutParams are changed below, so it holds
        // the header's current laid-out width.
        float width = (float) performerFragment.header.getWidth();
        float startHeight = (float) performerFragment.performerHeaderHeroAnimationHolder.height;
        // The header's end height comes from one of two dimension resources, chosen by whether
        // omni search is enabled.
        float dimensionPixelSize = (float) (performerFragment.searchController.isOmniSearchEnabled() ? performerFragment.getResources().getDimensionPixelSize(2131362116) : performerFragment.getResources().getDimensionPixelSize(2131361849));
        performerFragment.setUpNavigationToolbar$36d8672(performerFragment.omniSearchView, null, 2131755020, PerformerFragment$$Lambda$14.lambdaFactory$(performerFragment));
        // The toolbar starts fully transparent, so the update listener can raise its alpha with
        // the fraction.
        performerFragment.omniSearchView.setAlpha(0.0f);
        performerFragment.animationBackground.setTranslationX(startX);
        performerFragment.animationBackground.setTranslationY(startY);
        // Only the background's height is reset to the hero height. Its width keeps its current
        // layout value.
        performerFragment.animationBackground.getLayoutParams().height = (int) startHeight;
        performerFragment.animationBackground.setVisibility(0);
        performerFragment.animationBackground.requestLayout();
        performerFragment.header.setTranslationX(startX);
        performerFragment.header.setTranslationY(startY);
        performerFragment.header.getLayoutParams().width = (int) startWidth;
        performerFragment.header.getLayoutParams().height = (int) startHeight;
        performerFragment.header.setVisibility(0);
        performerFragment.header.requestLayout();
        // The animator runs a plain fraction from 0 to 1, and the update listener turns that
        // fraction into positions and sizes.
        ValueAnimator headerAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        headerAnimator.setInterpolator(performerFragment.accelerateDecelerateInterpolator);
        headerAnimator.addUpdateListener(PerformerFragment$$Lambda$10.lambdaFactory$(performerFragment, startX, startY, startWidth, width, startHeight, dimensionPixelSize, backgroundEndWidth, backgroundEndHeight));
        headerAnimator.addListener(new PerformerFragment$3(performerFragment, headerAnimator));
        headerAnimator.setDuration(250L);
        performerFragment.performerHeaderViewAnimator = headerAnimator;
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(performerFragment.eventsListView, "alpha", new float[]{0.0f, 1.0f});
        fadeInAnimator.addListener(new PerformerFragment$4(performerFragment, fadeInAnimator));
        fadeInAnimator.setDuration(50L);
        performerFragment.eventsListViewFadeInAnimator = fadeInAnimator;
        // Played in sequence, the whole run lasts 300 ms and the list fade waits for the header
        // animation to end.
        performerFragment.heroAnimatorSet.playSequentially(performerFragment.performerHeaderViewAnimator, performerFragment.eventsListViewFadeInAnimator);
        performerFragment.heroAnimatorSet.start();
    }
}
