package com.galrotro.android.databinding;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.views.RootBottomNavigationView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.msv2.MultiStateViewV2;

/**
 * Keeps rootView as a field, typed as the bottom-navigation-aware coordinator rather than a plain
 * View.
 */
public final class FragmentTrackingDashboardBinding implements ViewBinding {
  @NonNull
  public final RootBottomNavigationAwareCoordinatorLayout rootView;

  @NonNull
  public final SgComposeView composeList;

  @NonNull
  public final HalfOutlineAppBarLayout layoutAppBar;

  @NonNull
  public final MultiStateViewV2 multiStateView;

  @NonNull
  public final RootBottomNavigationView rootBottomNavigation;

  @NonNull
  public final RateLimitedSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BrandToolbarHeaderView viewHeader;

  /**
   * Every parameter has a distinct type, so a reordered call fails to compile instead of wiring
   * the wrong view.
   */
  public FragmentTrackingDashboardBinding(
      @NonNull RootBottomNavigationAwareCoordinatorLayout rootView,
      @NonNull SgComposeView composeList, @NonNull HalfOutlineAppBarLayout layoutAppBar,
      @NonNull MultiStateViewV2 multiStateView,
      @NonNull RootBottomNavigationView rootBottomNavigation,
      @NonNull RateLimitedSwipeRefreshLayout swipeRefresh,
      @NonNull BrandToolbarHeaderView viewHeader) {
    this.rootView = rootView;
    this.composeList = composeList;
    this.layoutAppBar = layoutAppBar;
    this.multiStateView = multiStateView;
    this.rootBottomNavigation = rootBottomNavigation;
    this.swipeRefresh = swipeRefresh;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RootBottomNavigationAwareCoordinatorLayout getRoot() {
    return rootView;
  }
}
