package com.galrotro.android.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.views.RootBottomNavigationView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;

public final class ActivitySettingsBinding {
  public final RootBottomNavigationView bottomNavigation;

  public final AppBarLayout collapsingAppBar;

  public final RootBottomNavigationAwareCoordinatorLayout coordinatorLayout;

  public final SgComposeView settingsCardsComposable;

  public final SgComposeView settingsHeader;

  public final HalfOutlineAppBarLayout settingsHeaderAppBar;

  /**
   * This is a nested binding, not a view. The header container's own views are reached through its
   * fields.
   */
  public final SettingsHeaderContainerBinding settingsHeaderContainer;

  /**
   * The two SgComposeView parameters sit next to each other, cards before header. Swapping them
   * compiles but hosts content in the wrong view. The root is dropped, and coordinatorLayout is a
   * separate field.
   */
  public ActivitySettingsBinding(CoordinatorLayout rootView, RootBottomNavigationView
      bottomNavigation, AppBarLayout collapsingAppBar,
      RootBottomNavigationAwareCoordinatorLayout coordinatorLayout, SgComposeView
      settingsCardsComposable, SgComposeView settingsHeader, HalfOutlineAppBarLayout
      settingsHeaderAppBar, SettingsHeaderContainerBinding settingsHeaderContainer) {
    this.bottomNavigation = bottomNavigation;
    this.collapsingAppBar = collapsingAppBar;
    this.coordinatorLayout = coordinatorLayout;
    this.settingsCardsComposable = settingsCardsComposable;
    this.settingsHeader = settingsHeader;
    this.settingsHeaderAppBar = settingsHeaderAppBar;
    this.settingsHeaderContainer = settingsHeaderContainer;
  }
}
