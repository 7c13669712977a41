/*
 * Holds typed references to the tracking dashboard: a compose list, app bar, state container,
 * bottom navigation, pull-to-refresh layout and header, under a coordinator root that reacts to
 * the bottom navigation. Both inflate overloads end in bind, which looks up all six children by id
 * in a fixed order and then casts the root. If a child is missing, bind throws a
 * NullPointerException that names the first missing id. The root is stored in a public field and
 * is also returned by getRoot, so the two always agree.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.views.RootBottomNavigationView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentTrackingDashboardBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot; bind sets it only by casting the view it was given.
   */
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

  @NonNull
  public static FragmentTrackingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent layout parameters are applied and the returned root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps a single path into bind; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracking_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so on a break the exception names the first absent view;
    // for example, a missing app bar stops the search before the state container, navigation,
    // refresh layout and header are looked up.
    missingId: {
      id = R.id.compose_list;
      SgComposeView composeList = ViewBindings.findChildViewById(rootView, id);
      if (composeList == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      HalfOutlineAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateViewV2 multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.root_bottom_navigation;
      // The navigation view is searched among the root's descendants, so it must be a child of
      // this layout rather than the root itself.
      RootBottomNavigationView rootBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rootBottomNavigation == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // A view with this id but another class causes ClassCastException at this assignment rather
      // than the missing-id exception.
      RateLimitedSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_header;
      BrandToolbarHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type only fails after all six children are
      // found.
      return new FragmentTrackingDashboardBinding((RootBottomNavigationAwareCoordinatorLayout) rootView,
          composeList, layoutAppBar, multiStateView, rootBottomNavigation, swipeRefresh, viewHeader);
    }
    // The full resource name, in package:type/entry form, points to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
