package com.galrotro.android.ui.views.listing;

import android.view.View;

/**
 * Click on the title, the score help icon and the deal text of a {@link ListingHeaderView}: passed to its listener's onScoreHelpClick; dropped
 * while no listener is set.
 */
final class HeaderTextClickListener implements View.OnClickListener {
    private final ListingHeaderView headerView;

    HeaderTextClickListener(ListingHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (headerView.listener != null) {
            headerView.listener.onScoreHelpClick();
        }
    }
}
