/*
 * Binds the header area of the extended carousel item: a vertical guideline and three
 * CarouselExtendedItemHeaderView slots, primary, secondary and tertiary. bind looks them up in
 * that order from the given root. The first absent child ends the lookup with a
 * NullPointerException naming it. The guideline is checked like the labels, so a layout without
 * guideline_vertical fails to bind even when all three labels exist.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView;

public final class SgTicketsCarouselExtendedItemHeadersViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Guideline, a layout helper that other children are positioned against; it
   * is held here only as a reference.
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

  @NonNull
  public static SgTicketsCarouselExtendedItemHeadersViewBinding bind(@NonNull View rootView) {
    // If the guideline and label_primary are found but label_secondary is not, id ends as
    // R.id.label_secondary and the error names that entry.
    int id;
    missingId: {
      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.label_primary;
      CarouselExtendedItemHeaderView labelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = R.id.label_secondary;
      CarouselExtendedItemHeaderView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      id = R.id.label_tertiary;
      CarouselExtendedItemHeaderView labelTertiary = ViewBindings.findChildViewById(rootView, id);
      if (labelTertiary == null) {
        break missingId;
      }

      return new SgTicketsCarouselExtendedItemHeadersViewBinding(rootView, guidelineVertical, labelPrimary, labelSecondary, labelTertiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
