/*
 * Binding for the extended item's header row, rooted at the parent handed to inflate(). The layout
 * is inflated into that parent. bind() then looks up a vertical guideline and the primary,
 * secondary and tertiary header views beneath it, in that order, and casts the parent to
 * CarouselExtendedItemHeadersView. Any missing child ends the lookup and throws with that child's
 * resource name.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemHeadersView;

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
   * The three labels are all CarouselExtendedItemHeaderView, so the compiler cannot catch primary,
   * secondary and tertiary passed in the wrong order.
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

  @NonNull
  public static SgTicketsCarouselExtendedItemHeadersViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout is inflated into it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_tickets_carousel_extended_item_headers_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemHeadersViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after a break. For example, a layout lacking only
    // label_tertiary passes the first three checks and reports label_tertiary.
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
      // Reached only once all four children are found; rootView must be a
      // CarouselExtendedItemHeadersView or the cast throws.
      return new SgTicketsCarouselExtendedItemHeadersViewBinding((CarouselExtendedItemHeadersView) rootView, guidelineVertical, labelPrimary, labelSecondary, labelTertiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
