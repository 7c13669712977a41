/*
 * Binds the fragment_discovery layout to typed fields for the discovery screen. inflate builds the
 * tree detached, optionally adds it to a parent, and hands the root to bind. bind looks up the
 * bottom navigation, three compose views, the multi-state view, the filters and the header by id,
 * and throws a NullPointerException naming the first absent one. The root must be a
 * RootBottomNavigationAwareCoordinatorLayout and is exposed twice, as rootView and
 * layoutCoordinator.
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
import com.galrotro.android.discovery.DiscoveryBrandToolbarHeaderView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.views.RootBottomNavigationView;
import com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentDiscoveryBinding implements ViewBinding {
  /**
   * Public, and the same object as layoutCoordinator, since both come from casting the root passed
   * to bind.
   */
  public final RootBottomNavigationAwareCoordinatorLayout rootView;

  public final RootBottomNavigationView bottomNavigation;

  public final SgComposeView composeDiscovery;

  /**
   * Not looked up by id, so it can never be the cause of a missing-view error.
   */
  public final RootBottomNavigationAwareCoordinatorLayout layoutCoordinator;

  public final SgComposeView locationPermissionModal;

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

  @Override
  @NonNull
  public RootBottomNavigationAwareCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so after a break it names the first failure; with
    // multi_state_view and view_header both absent, the message names multi_state_view, the
    // earlier lookup.
    missingId: {
      id = R.id.bottom_navigation;
      RootBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.compose_discovery;
      SgComposeView composeDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (composeDiscovery == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before location_permission_modal and the later ids are even checked.
      RootBottomNavigationAwareCoordinatorLayout layoutCoordinator = (RootBottomNavigationAwareCoordinatorLayout) rootView;

      id = R.id.location_permission_modal;
      SgComposeView locationPermissionModal = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionModal == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateViewV2 multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.notification_permission_modal;
      SgComposeView notificationPermissionModal = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionModal == null) {
        break missingId;
      }

      id = R.id.view_filters;
      DiscoveryFiltersView viewFilters = ViewBindings.findChildViewById(rootView, id);
      if (viewFilters == null) {
        break missingId;
      }

      id = R.id.view_header;
      DiscoveryBrandToolbarHeaderView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new FragmentDiscoveryBinding((RootBottomNavigationAwareCoordinatorLayout) rootView, bottomNavigation, composeDiscovery, layoutCoordinator, locationPermissionModal, multiStateView, notificationPermissionModal, viewFilters, viewHeader);
    }
    // Only reached by break; getResourceName gives the readable name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
