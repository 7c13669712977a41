package com.galrotro.android.ui.views.listing;

import android.view.View;

/**
 * Click on the filter button of a {@link ListingHeaderView}: passed to its listener's onFilterClick; dropped
 * while no listener is set.
 */
final class FilterClickListener implements View.OnClickListener {
    private final ListingHeaderView headerView;

    FilterClickListener(ListingHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        if (headerView.listener != null) {
            headerView.listener.onFilterClick();
        }
    }
}
