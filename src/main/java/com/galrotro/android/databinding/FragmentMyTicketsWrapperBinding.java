/*
 * Holds a coordinator that reacts to the bottom navigation, along with the navigation view itself,
 * both supplied by the caller; with no inflate or bind here, the caller must find both views
 * before constructing it.
 */
package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.views.RootBottomNavigationView;

public final class FragmentMyTicketsWrapperBinding {
  @NonNull
  public final RootBottomNavigationAwareCoordinatorLayout rootCoordinator;

  @NonNull
  public final RootBottomNavigationView viewBottomNavigation;

  public FragmentMyTicketsWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull RootBottomNavigationAwareCoordinatorLayout rootCoordinator,
      @NonNull RootBottomNavigationView viewBottomNavigation) {
    this.rootCoordinator = rootCoordinator;
    this.viewBottomNavigation = viewBottomNavigation;
  }
}
