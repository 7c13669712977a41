package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.discovery.DiscoveryBrandToolbarHeaderView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.views.RootBottomNavigationView;
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView;
import com.galrotro.msv2.MultiStateViewV2;

/**
 * View references for the discovery screen. Unlike most bindings here, it keeps the root view as a
 * field.
 */
public final class FragmentDiscoveryBinding implements ViewBinding {
  public final RootBottomNavigationAwareCoordinatorLayout rootView;

  public final RootBottomNavigationView bottomNavigation;

  /**
   * Three fields are SgComposeView, so swapping those constructor arguments still compiles and
   * silently mislabels the views.
   */
  public final SgComposeView composeDiscovery;

  /**
   * This field has the same type as rootView but arrives as a separate argument. Use the field
   * that names the role you need.
   */
  public final RootBottomNavigationAwareCoordinatorLayout layoutCoordinator;

  public final SgComposeView locationPermissionModal;

  /**
   * This is MultiStateViewV2, unlike the older MultiStateView used by the search binding. The two
   * types are not interchangeable.
   */
  public final MultiStateViewV2 multiStateView;

  public final SgComposeView notificationPermissionModal;

  public final DiscoveryFiltersView viewFilters;

  public final DiscoveryBrandToolbarHeaderView viewHeader;

  public FragmentDiscoveryBinding(RootBottomNavigationAwareCoordinatorLayout rootView,
      RootBottomNavigationView bottomNavigation,
      SgComposeView composeDiscovery,
      RootBottomNavigationAwareCoordinatorLayout layoutCoordinator,
      SgComposeView locationPermissionModal, MultiStateViewV2 multiStateView,
      SgComposeView notificationPermissionModal, DiscoveryFiltersView viewFilters,
      DiscoveryBrandToolbarHeaderView viewHeader) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.composeDiscovery = composeDiscovery;
    this.layoutCoordinator = layoutCoordinator;
    this.locationPermissionModal = locationPermissionModal;
    this.multiStateView = multiStateView;
    this.notificationPermissionModal = notificationPermissionModal;
    this.viewFilters = viewFilters;
    this.viewHeader = viewHeader;
  }
}
