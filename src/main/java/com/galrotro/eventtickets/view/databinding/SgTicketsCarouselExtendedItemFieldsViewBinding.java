/*
 * Binding for the carousel's block of four extended item fields, rooted at the parent passed to
 * inflate(). The layout is inflated into that parent. bind() then finds field1 to field4 beneath
 * it and casts the parent itself to CarouselExtendedItemFieldsView. All four are required, and the
 * lookups run in numeric order, stopping at the first missing one.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldsView;

public final class SgTicketsCarouselExtendedItemFieldsViewBinding implements ViewBinding {
  @NonNull
  public final CarouselExtendedItemFieldsView rootView;

  @NonNull
  public final CarouselExtendedItemFieldView field1;

  @NonNull
  public final CarouselExtendedItemFieldView field2;

  @NonNull
  public final CarouselExtendedItemFieldView field3;

  @NonNull
  public final CarouselExtendedItemFieldView field4;

  /**
   * All four fields share a type, so arguments passed out of order compile but bind to the wrong
   * slots.
   */
  public SgTicketsCarouselExtendedItemFieldsViewBinding(
      @NonNull CarouselExtendedItemFieldsView rootView, @NonNull CarouselExtendedItemFieldView field1,
      @NonNull CarouselExtendedItemFieldView field2, @NonNull CarouselExtendedItemFieldView field3,
      @NonNull CarouselExtendedItemFieldView field4) {
    this.rootView = rootView;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
  }

  @Override
  @NonNull
  public CarouselExtendedItemFieldsView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemFieldsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent, which becomes the root; the view this call returns is
    // not used.
    inflater.inflate(R.layout.sg_tickets_carousel_extended_item_fields_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemFieldsViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below names the view that failed. For example, if field1
    // and field2 exist but field3 does not, the message carries field3's resource name and field4
    // is never searched.
    int id;
    missingId: {
      id = R.id.field1;
      CarouselExtendedItemFieldView field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }
      id = R.id.field2;
      CarouselExtendedItemFieldView field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }
      id = R.id.field3;
      CarouselExtendedItemFieldView field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }
      id = R.id.field4;
      CarouselExtendedItemFieldView field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }
      // The cast requires rootView to be a CarouselExtendedItemFieldsView, or it throws
      // ClassCastException.
      return new SgTicketsCarouselExtendedItemFieldsViewBinding((CarouselExtendedItemFieldsView) rootView, field1, field2, field3, field4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
