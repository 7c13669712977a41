/*
 * Keeps the fragment's collapsingToolbarScrimsShowing flag up to date as the app bar scrolls.
 */
package com.galrotro.android.ui.fragments;

import android.support.design.widget.AppBarLayout;

final class PerformerFragment$$Lambda$7 implements AppBarLayout.OnOffsetChangedListener {
    private final PerformerFragment arg$1;

    private PerformerFragment$$Lambda$7(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$(PerformerFragment performerFragment) {
        return new PerformerFragment$$Lambda$7(performerFragment);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        PerformerFragment performerFragment = this.arg$1;
        // The visible height is the toolbar height plus the negative offset. For example, a height
        // of 600 with an offset of −450 leaves 150, which is below a trigger of 200, so the flag
        // becomes true.
        performerFragment.collapsingToolbarScrimsShowing = performerFragment.collapsingToolbarLayout.getHeight() + verticalOffset < performerFragment.collapsingToolbarLayout.getScrimVisibleHeightTrigger();
    }
}
