/*
 * Starts the hero enter sequence, but only if the fragment is still resumed. It shows the
 * coordinator layout, hides the header and stretches the app bar to the coordinator height plus
 * the status bar height. The animation setup step is then posted to run later.
 */
package com.galrotro.android.ui.fragments;

final class PerformerFragment$$Lambda$8 implements Runnable {
    private final PerformerFragment arg$1;

    private PerformerFragment$$Lambda$8(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    public static Runnable lambdaFactory$(PerformerFragment performerFragment) {
        return new PerformerFragment$$Lambda$8(performerFragment);
    }

    @Override
    public void run() {
        PerformerFragment performerFragment = this.arg$1;
        // If the fragment is no longer resumed, nothing is changed and the enter animation does
        // not start.
        if (performerFragment.isResumed()) {
            performerFragment.coordinatorLayout.setVisibility(0);
            int width = performerFragment.coordinatorLayout.getWidth();
            int statusBarHeight = performerFragment.coordinatorLayout.getHeight() + performerFragment.resourcesHelper.getStatusBarHeight();
            performerFragment.header.setVisibility(4);
            performerFragment.appBarLayout.getLayoutParams().height = statusBarHeight;
            performerFragment.appBarLayout.requestLayout();
            // The width and the stretched height become the background end sizes in the posted
            // setup step, which runs in a later turn of the main thread rather than inside this
            // one.
            performerFragment.appBarLayout.post(new PerformerFragment$$Lambda$13(performerFragment, width, statusBarHeight));
        }
    }
}
