/*
 * Holds typed references to seven views: an app bar, an outer and an inner coordinator layout, a
 * multi-state view, a recycler, a swipe-refresh layout and a header view. The constructor stores
 * its arguments in public final fields and performs no lookup, so callers must find the views
 * themselves first. getRoot hands out the outer coordinator field rather than a separate root
 * field.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.view.VisibilityAwareCoordinatorLayout;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.msv2.MultiStateViewV2;

public final class SgMyTicketsFragmentBinding implements ViewBinding {
  @NonNull
  public final HalfOutlineAppBarLayout layoutAppBar;

  @NonNull
  public final VisibilityAwareCoordinatorLayout layoutCoordinator;

  @NonNull
  public final CoordinatorLayout layoutCoordinatorInner;

  @NonNull
  public final MultiStateViewV2 multiStateView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RateLimitedSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BrandToolbarHeaderView ticketsHeaderView;

  public SgMyTicketsFragmentBinding(@NonNull VisibilityAwareCoordinatorLayout layout,
      @NonNull HalfOutlineAppBarLayout layoutAppBar,
      @NonNull VisibilityAwareCoordinatorLayout layoutCoordinator,
      @NonNull CoordinatorLayout layoutCoordinatorInner, @NonNull MultiStateViewV2 multiStateView,
      @NonNull RecyclerView recycler, @NonNull RateLimitedSwipeRefreshLayout swipeRefresh,
      @NonNull BrandToolbarHeaderView ticketsHeaderView) {
    this.layoutAppBar = layoutAppBar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCoordinatorInner = layoutCoordinatorInner;
    this.multiStateView = multiStateView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.ticketsHeaderView = ticketsHeaderView;
  }

  // The root layout is the coordinator layout itself.
  @Override
  @NonNull
  public VisibilityAwareCoordinatorLayout getRoot() {
    // Java allows this narrower return type when overriding ViewBinding.getRoot, so callers
    // holding this class get a VisibilityAwareCoordinatorLayout without a cast.
    return layoutCoordinator;
  }

}
