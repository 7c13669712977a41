/*
 * Keeps the views of the event tickets screen as final fields, set once by the constructor, so
 * callers can use them without repeated lookups. It holds a coordinator layout root, a second
 * coordinator layout, the tickets RecyclerView, a rate-limited swipe-refresh container and a
 * Compose-hosting overlay, and getRoot hands back the root.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;

public final class SgEventTicketsFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerEventTickets;

    public final RateLimitedSwipeRefreshLayout swipeRefresh;

    public final SgComposeView toastViewOverlay;

    public SgEventTicketsFragmentBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, RecyclerView recyclerEventTickets, RateLimitedSwipeRefreshLayout swipeRefresh, SgComposeView toastViewOverlay) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerEventTickets = recyclerEventTickets;
        this.swipeRefresh = swipeRefresh;
        this.toastViewOverlay = toastViewOverlay;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The root is whatever view the constructor received as rootView.
        return this.rootView;
    }
}
