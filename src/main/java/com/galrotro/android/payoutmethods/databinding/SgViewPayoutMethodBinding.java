package com.galrotro.android.payoutmethods.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for one payout method entry. Every view field is final and non-null, so each view
 * must exist in the layout.
 */
public final class SgViewPayoutMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View disabledOverlay;

  @NonNull
  public final ForegroundImageView editPayout;

  @NonNull
  public final GalroTroTextView payoutBody;

  @NonNull
  public final ImageView payoutImage;

  @NonNull
  public final GalroTroTextView payoutTitle;

  @NonNull
  public final View selectedBorder;

  /**
   * Expects views already found in the inflated layout. rootView must be that layout's
   * ConstraintLayout root, because getRoot returns it as is.
   */
  public SgViewPayoutMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View disabledOverlay, @NonNull ForegroundImageView editPayout,
      @NonNull GalroTroTextView payoutBody, @NonNull ImageView payoutImage,
      @NonNull GalroTroTextView payoutTitle, @NonNull View selectedBorder) {
    this.rootView = rootView;
    this.disabledOverlay = disabledOverlay;
    this.editPayout = editPayout;
    this.payoutBody = payoutBody;
    this.payoutImage = payoutImage;
    this.payoutTitle = payoutTitle;
    this.selectedBorder = selectedBorder;
  }

  /** {@inheritDoc} */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
