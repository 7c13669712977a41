package com.galrotro.eventtickets.view.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselItemView;

/**
 * Exposes the item's sub-views. It keeps neither the root nor the four compose views passed to its
 * constructor.
 */
public final class SgTicketsCarouselItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ImageButton moreInfo;

  /**
   * moreInfoWrapper shares the ConstraintLayout type with layoutConstraint, so a swap between
   * their constructor arguments still compiles.
   */
  @NonNull
  public final ConstraintLayout moreInfoWrapper;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final GalroTroTextView textAdditionalInfo;

  /**
   * The compose views occupy argument positions 2, 6, 10 and 11. Inserting a parameter shifts
   * everything after it.
   */
  @NonNull
  public final View textInfoDivider;

  // The root and compose views are accepted but not kept by this binding.
  public SgTicketsCarouselItemViewBinding(@NonNull TicketsCarouselItemView root,
      @NonNull SgComposeView firstComposeView, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ImageButton moreInfo, @NonNull ConstraintLayout moreInfoWrapper,
      @NonNull SgComposeView secondComposeView, @NonNull ScrollView scrollInner,
      @NonNull GalroTroTextView textAdditionalInfo, @NonNull View textInfoDivider,
      @NonNull SgComposeView thirdComposeView, @NonNull SgComposeView fourthComposeView) {
    this.layoutConstraint = layoutConstraint;
    this.moreInfo = moreInfo;
    this.moreInfoWrapper = moreInfoWrapper;
    this.scrollInner = scrollInner;
    this.textAdditionalInfo = textAdditionalInfo;
    this.textInfoDivider = textInfoDivider;
  }
}
