package com.galrotro.android.ui.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ScrollView;

public final class ScrollViewUtil {

    /**
     * Scroll down to a view  within scrollview (vertically)
     * @param scrollViewParent Parent ScrollView
     * @param view View to scroll to
     * @param viewHeight Height of the view we're scrolling to
     * @param padding Extra space below view
     */
    public static void scrollIntoViewVertically(final ScrollView scrollViewParent, final View view, int viewHeight, int padding) {
        int[] childOffset = new int[2];
        int[] parentOffset = new int[2];

        scrollViewParent.getLocationOnScreen(parentOffset);
        view.getLocationOnScreen(childOffset);

        // Default to the distance from the top of the ScrollView to the top of the view.
        int parentHeight = scrollViewParent.getHeight();
        // Both positions are screen coordinates, so the difference is the view's top measured from
        // the ScrollView's visible top.
        float scrollAmount = childOffset[1] - parentOffset[1];
        // View taller than the ScrollView: scroll to its top
        if (viewHeight > parentHeight) {
            scrollAmount = childOffset[1] - parentOffset[1];
        } else {
            // Show at least the the entirety of the view if possible
            if (childOffset[1] + viewHeight + padding > parentOffset[1] + parentHeight) {
                // Scrolls just far enough to bring the view's bottom plus padding to the
                // ScrollView's bottom edge. Example: parent at 100 with height 500, view at 550
                // with height 80 and padding 20: 650 - 600 gives 50.
                scrollAmount = (childOffset[1] + viewHeight + padding) - (parentOffset[1] + parentHeight);
            } else {
                // Not scrolling if already fully visible
                scrollAmount = 0;
            }
        }


        // Animate the scroll if there is anything to scroll
        if (scrollAmount != 0) {
            // Animates absolute scrollY values over 250 ms; each frame scrolls to the next value.
            ValueAnimator scrollAnimator = ValueAnimator.ofInt(scrollViewParent.getScrollY(), (int) (scrollViewParent.getScrollY() + scrollAmount));
            scrollAnimator.setDuration(250);
            scrollAnimator.addUpdateListener(animation -> scrollViewParent.smoothScrollTo(0, (int) animation.getAnimatedValue()));
            scrollAnimator.start();
        }

    }


    private ScrollViewUtil() {
        throw new AssertionError("No Instances.");
    }
}
