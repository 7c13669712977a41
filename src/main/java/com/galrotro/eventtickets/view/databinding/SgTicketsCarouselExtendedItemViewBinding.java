package com.galrotro.eventtickets.view.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldsView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemHeadersView;
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselExtendedItemView;

/**
 * Exposes the extended item's sub-views. It keeps no root and no compose views, so callers must
 * get those elsewhere.
 */
public final class SgTicketsCarouselExtendedItemViewBinding implements ViewBinding {
  @NonNull
  public final CarouselExtendedItemFieldsView extendedFields;

  @NonNull
  public final CarouselExtendedItemHeadersView extendedHeader;

  @NonNull
  public final View headerInfoDivider;

  /**
   * Both layoutConstraint and moreInfoWrapper are ConstraintLayout. Their constructor positions
   * must not be exchanged, because the compiler cannot tell them apart.
   */
  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ImageButton moreInfo;

  @NonNull
  public final ConstraintLayout moreInfoWrapper;

  @NonNull
  public final ScrollView scrollInner;

  /**
   * Both headerInfoDivider and textInfoDivider are plain View. They take the fourth and tenth
   * constructor positions respectively.
   */
  @NonNull
  public final View textInfoDivider;

  // The root and compose views are accepted but not kept by this binding.
  public SgTicketsCarouselExtendedItemViewBinding(@NonNull TicketsCarouselExtendedItemView root,
      @NonNull CarouselExtendedItemFieldsView extendedFields,
      @NonNull CarouselExtendedItemHeadersView extendedHeader, @NonNull View headerInfoDivider,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ImageButton moreInfo,
      @NonNull ConstraintLayout moreInfoWrapper, @NonNull SgComposeView firstComposeView,
      @NonNull ScrollView scrollInner, @NonNull View textInfoDivider,
      @NonNull SgComposeView secondComposeView, @NonNull SgComposeView thirdComposeView) {
    this.extendedFields = extendedFields;
    this.extendedHeader = extendedHeader;
    this.headerInfoDivider = headerInfoDivider;
    this.layoutConstraint = layoutConstraint;
    this.moreInfo = moreInfo;
    this.moreInfoWrapper = moreInfoWrapper;
    this.scrollInner = scrollInner;
    this.textInfoDivider = textInfoDivider;
  }
}
