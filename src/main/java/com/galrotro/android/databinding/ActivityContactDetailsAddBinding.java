package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.ContactDetailsAddView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;

/**
 * Binding whose fields are the app bar and the ContactDetailsAddView, with a CoordinatorLayout as
 * root.
 */
public final class ActivityContactDetailsAddBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BrandAppBarLayout sgBrandAppBar;

  @NonNull
  public final ContactDetailsAddView viewContactDetails;

  /**
   * Each argument is stored as given; nothing checks for null despite the annotations.
   */
  public ActivityContactDetailsAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandAppBarLayout sgBrandAppBar,
      @NonNull ContactDetailsAddView viewContactDetails) {
    this.rootView = rootView;
    this.sgBrandAppBar = sgBrandAppBar;
    this.viewContactDetails = viewContactDetails;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
