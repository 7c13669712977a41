/*
 * Binds the four field slots of the extended carousel item, each a CarouselExtendedItemFieldView
 * found by the ids field1 to field4. bind checks them in numeric order and stops at the first
 * absent one, throwing a NullPointerException that carries its resource name. No partial binding
 * is ever returned. The root stays an untyped View.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemFieldView;

public final class SgTicketsCarouselExtendedItemFieldsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * field1 through field4 are separate fields rather than an array, so code that walks all slots
   * must name each one.
   */
  @NonNull
  public final CarouselExtendedItemFieldView field1;

  @NonNull
  public final CarouselExtendedItemFieldView field2;

  @NonNull
  public final CarouselExtendedItemFieldView field3;

  @NonNull
  public final CarouselExtendedItemFieldView field4;

  public SgTicketsCarouselExtendedItemFieldsViewBinding(@NonNull View rootView,
      @NonNull CarouselExtendedItemFieldView field1, @NonNull CarouselExtendedItemFieldView field2,
      @NonNull CarouselExtendedItemFieldView field3,
      @NonNull CarouselExtendedItemFieldView field4) {
    this.rootView = rootView;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemFieldsViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; if field3 is absent, id equals R.id.field3 when the block
    // breaks, and the message names field3.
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

      // Runs only after all four lookups succeeded.
      return new SgTicketsCarouselExtendedItemFieldsViewBinding(rootView, field1, field2, field3, field4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
