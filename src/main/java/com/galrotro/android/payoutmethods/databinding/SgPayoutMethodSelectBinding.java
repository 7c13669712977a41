/*
 * Holds direct references to the payout-method screen's app bar and compose view. The constructor
 * accepts the CoordinatorLayout root but keeps only those two children.
 */
package com.galrotro.android.payoutmethods.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;

public final class SgPayoutMethodSelectBinding {
  public final BrandAppBarLayout appBarLayout;

  public final SgComposeView payoutsCompose;

  public SgPayoutMethodSelectBinding(CoordinatorLayout rootView,
      BrandAppBarLayout appBarLayout, SgComposeView payoutsCompose) {
    this.appBarLayout = appBarLayout;
    this.payoutsCompose = payoutsCompose;
  }
}
