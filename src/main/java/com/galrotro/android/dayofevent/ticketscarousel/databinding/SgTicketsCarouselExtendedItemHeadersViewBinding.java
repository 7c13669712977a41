package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView;

/**
 * Three header slots, primary, secondary and tertiary, plus a vertical Guideline.
 */
public final class SgTicketsCarouselExtendedItemHeadersViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Guideline draws nothing and only positions the views constrained to it.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final CarouselExtendedItemHeaderView labelPrimary;

  @NonNull
  public final CarouselExtendedItemHeaderView labelSecondary;

  @NonNull
  public final CarouselExtendedItemHeaderView labelTertiary;

  public SgTicketsCarouselExtendedItemHeadersViewBinding(@NonNull View rootView,
      @NonNull Guideline guidelineVertical, @NonNull CarouselExtendedItemHeaderView labelPrimary,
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
  public View getRoot() {
    return rootView;
  }
}
