/*
 * Holds typed references to the views of one screen layout, rooted at a CoordinatorLayout and
 * including several SgComposeView containers, a RecyclerView and a swipe-refresh layout. There is
 * no inflate or bind here, so a caller must find the views elsewhere and pass them to the
 * constructor; getRoot returns the first argument.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;

public final class SgEventTicketsFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinatorLayout;
    public final SgComposeView floatingActionButtonContainer;
    public final SgComposeView mlbAccountLinkBottomSheet;
    public final SgComposeView notificationPermissionPrompt;
    public final RecyclerView recyclerEventTickets;
    public final SgComposeView successErrorToast;
    public final RateLimitedSwipeRefreshLayout swipeRefresh;

    /**
     * Stores each argument as given, with no null checks; four parameters share the type
     * SgComposeView, so swapping two of them still compiles and only shows up at run time.
     */
    public SgEventTicketsFragmentBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, SgComposeView floatingActionButtonContainer, SgComposeView mlbAccountLinkBottomSheet, SgComposeView notificationPermissionPrompt, RecyclerView recyclerEventTickets, SgComposeView successErrorToast, RateLimitedSwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.floatingActionButtonContainer = floatingActionButtonContainer;
        this.mlbAccountLinkBottomSheet = mlbAccountLinkBottomSheet;
        this.notificationPermissionPrompt = notificationPermissionPrompt;
        this.recyclerEventTickets = recyclerEventTickets;
        this.successErrorToast = successErrorToast;
        this.swipeRefresh = swipeRefresh;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
