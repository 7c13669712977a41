/*
 * Responds to a tap on the search view by calling the fragment's listener. The call carries
 * toolbar layout info built for animation, the search view's height, the header's status bar
 * colour and the title. If no listener is set, the tap does nothing.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.ui.views.omnisearch.OmniSearchListener;
import com.galrotro.android.utilities.omnisearch.OmniSearchViewUtils;

final class PerformerFragment$$Lambda$2 implements OmniSearchListener {
    private final PerformerFragment arg$1;

    PerformerFragment$$Lambda$2(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    @Override
    public void onSearchClicked() {
        PerformerFragment performerFragment = this.arg$1;
        if (performerFragment.listener != null) {
            performerFragment.listener.onSearchClicked(OmniSearchViewUtils.getToolbarLayoutInfoForAnimation(performerFragment.omniSearchView.getToolbar()), performerFragment.omniSearchView.getHeight(), performerFragment.header.getStatusBarColor(), performerFragment.getTitle());
        }
    }
}
