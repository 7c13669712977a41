/*
 * Binds activity_settings, including an included header layout that gets its own
 * SettingsHeaderContainerBinding. inflate inflates the layout without attaching it, adds it to the
 * parent when asked, and calls bind. bind finds seven child views in order and throws a
 * NullPointerException naming the first missing id. The header is found as a plain View and passed
 * to SettingsHeaderContainerBinding.bind, and that nested binding, not the raw view, is what gets
 * stored.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout;
import com.galrotro.android.ui.views.RootBottomNavigationView;
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout;

public final class ActivitySettingsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RootBottomNavigationView bottomNavigation;

  public final AppBarLayout collapsingAppBar;

  public final RootBottomNavigationAwareCoordinatorLayout coordinatorLayout;

  public final SgComposeView settingsCardsComposable;

  public final SgComposeView settingsHeader;

  public final HalfOutlineAppBarLayout settingsHeaderAppBar;

  /**
   * Holds the nested binding for the included header, so its views are reached through this object
   * rather than as fields here.
   */
  public final SettingsHeaderContainerBinding settingsHeaderContainer;

  /**
   * The two SgComposeView parameters sit next to each other, cards before header. Swapping them
   * compiles but hosts content in the wrong view. The root is returned by getRoot, and
   * coordinatorLayout is a separate field.
   */
  public ActivitySettingsBinding(CoordinatorLayout rootView, RootBottomNavigationView
      bottomNavigation, AppBarLayout collapsingAppBar,
      RootBottomNavigationAwareCoordinatorLayout coordinatorLayout, SgComposeView
      settingsCardsComposable, SgComposeView settingsHeader, HalfOutlineAppBarLayout
      settingsHeaderAppBar, SettingsHeaderContainerBinding settingsHeaderContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.collapsingAppBar = collapsingAppBar;
    this.coordinatorLayout = coordinatorLayout;
    this.settingsCardsComposable = settingsCardsComposable;
    this.settingsHeader = settingsHeader;
    this.settingsHeaderAppBar = settingsHeaderAppBar;
    this.settingsHeaderContainer = settingsHeaderContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind needs. Attaching is
    // done below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      RootBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.collapsing_app_bar;
      AppBarLayout collapsingAppBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingAppBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      RootBottomNavigationAwareCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.settings_cards_composable;
      SgComposeView settingsCardsComposable = ViewBindings.findChildViewById(rootView, id);
      if (settingsCardsComposable == null) {
        break missingId;
      }

      id = R.id.settings_header;
      SgComposeView settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.settings_header_app_bar;
      HalfOutlineAppBarLayout settingsHeaderAppBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderAppBar == null) {
        break missingId;
      }

      id = R.id.settings_header_container;
      // Typed as View because only the nested binding needs the concrete views. A null here breaks
      // out with id set to R.id.settings_header_container.
      View settingsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the presence check above. Any exception it throws leaves
      // this method unchanged, since nothing here catches it.
      SettingsHeaderContainerBinding binding_settingsHeaderContainer = SettingsHeaderContainerBinding.bind(settingsHeaderContainer);

      // The header argument is the nested binding, not the raw view. The root is cast to
      // CoordinatorLayout, which throws ClassCastException for any other root type.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, bottomNavigation, collapsingAppBar, coordinatorLayout, settingsCardsComposable, settingsHeader, settingsHeaderAppBar, binding_settingsHeaderContainer);
    }
    // For example, if settings_header is absent, id still holds R.id.settings_header and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
