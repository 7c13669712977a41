package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galrotro.android.ui.widgets.BrandAppBarLayout;

public final class ActivityPaymentMethodsBinding {
  public final BrandAppBarLayout layoutAppBar;

  public final FrameLayout sgFragmentContainer;

  /**
   * Keeps the branded app bar and the fragment container. The root coordinator is passed in but
   * not retained.
   */
  public ActivityPaymentMethodsBinding(CoordinatorLayout rootView, BrandAppBarLayout layoutAppBar,
      FrameLayout sgFragmentContainer) {
    this.layoutAppBar = layoutAppBar;
    this.sgFragmentContainer = sgFragmentContainer;
  }
}
