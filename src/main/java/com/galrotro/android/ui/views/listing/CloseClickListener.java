package com.galrotro.android.ui.views.listing;

import android.view.View;

/**
 * Click on the close button of a {@link ListingHeaderView}: passed to its listener's onCloseClick; dropped
 * while no listener is set.
 */
final class CloseClickListener implements View.OnClickListener {
    private final ListingHeaderView headerView;

    CloseClickListener(ListingHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (headerView.listener != null) {
            headerView.listener.onCloseClick();
        }
    }
}
