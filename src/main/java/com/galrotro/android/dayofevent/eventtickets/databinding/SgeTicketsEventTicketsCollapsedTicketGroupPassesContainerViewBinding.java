/*
 * Holds typed references to a collapsed ticket group container: a BannerView, a RecyclerView for
 * grouped banners and a ConstraintLayout. No factory method exists, so instances come only from
 * the constructor, which stores its view arguments without checks; getRoot returns the first
 * argument.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.eventtickets.view.BannerView;

public final class SgeTicketsEventTicketsCollapsedTicketGroupPassesContainerViewBinding implements ViewBinding {
    public final View rootView;
    public final BannerView collapsedGroupBanner;
    public final RecyclerView groupedBannersRecyclerView;
    public final ConstraintLayout layoutConstraint;

    public SgeTicketsEventTicketsCollapsedTicketGroupPassesContainerViewBinding(View view, BannerView collapsedGroupBanner, RecyclerView groupedBannersRecyclerView, ConstraintLayout layoutConstraint, RecyclerView recyclerView) {
        this.rootView = view;
        this.collapsedGroupBanner = collapsedGroupBanner;
        this.groupedBannersRecyclerView = groupedBannersRecyclerView;
        this.layoutConstraint = layoutConstraint;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
