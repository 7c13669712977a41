package com.galrotro.eventtickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemHeaderView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemHeadersView;

/**
 * Binds three header slots and the vertical guideline they are laid out against, under the headers
 * root view.
 */
public final class SgTicketsCarouselExtendedItemHeadersViewBinding implements ViewBinding {
  @NonNull
  public final CarouselExtendedItemHeadersView rootView;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final CarouselExtendedItemHeaderView labelPrimary;

  @NonNull
  public final CarouselExtendedItemHeaderView labelSecondary;

  @NonNull
  public final CarouselExtendedItemHeaderView labelTertiary;

  /**
   * The primary, secondary and tertiary headers share one type. Argument order alone decides which
   * slot each view fills, and a swap still compiles.
   */
  public SgTicketsCarouselExtendedItemHeadersViewBinding(
      @NonNull CarouselExtendedItemHeadersView rootView, @NonNull Guideline guidelineVertical,
      @NonNull CarouselExtendedItemHeaderView labelPrimary,
      @NonNull CarouselExtendedItemHeaderView labelSecondary,
      @NonNull CarouselExtendedItemHeaderView labelTertiary) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
    this.labelTertiary = labelTertiary;
  }

  @Override
  @NonNull
  public CarouselExtendedItemHeadersView getRoot() {
    return rootView;
  }
}
