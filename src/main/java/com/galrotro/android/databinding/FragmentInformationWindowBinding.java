package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar;
import com.galrotro.android.ui.view.brand.SlantHeaderView;
import com.galrotro.android.ui.views.brand.LongHeaderView;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Binding for a CoordinatorLayout-rooted screen; rootView stays private and is reached only
 * through getRoot().
 */
public final class FragmentInformationWindowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GalroTroButton buttonShare;

  @NonNull
  public final GalroTroButton buttonTrack;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LongHeaderView longHeaderView;

  @NonNull
  public final SlantHeaderView slantHeader;

  @NonNull
  public final BrandRoundedButtonOverlayToolbar toolbarRounded;

  /**
   * A nested binding rather than a view, so its children are reached through windowContent's own
   * fields.
   */
  @NonNull
  public final FragmentInformationWindowContentBinding windowContent;

  /**
   * buttonShare and buttonTrack share a type and sit next to each other, so swapping them still
   * compiles but wires the wrong button.
   */
  public FragmentInformationWindowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull GalroTroButton buttonShare,
      @NonNull GalroTroButton buttonTrack, @NonNull ConstraintLayout layoutButtons,
      @NonNull LongHeaderView longHeaderView, @NonNull SlantHeaderView slantHeader,
      @NonNull BrandRoundedButtonOverlayToolbar toolbarRounded,
      @NonNull FragmentInformationWindowContentBinding windowContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonShare = buttonShare;
    this.buttonTrack = buttonTrack;
    this.layoutButtons = layoutButtons;
    this.longHeaderView = longHeaderView;
    this.slantHeader = slantHeader;
    this.toolbarRounded = toolbarRounded;
    this.windowContent = windowContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
