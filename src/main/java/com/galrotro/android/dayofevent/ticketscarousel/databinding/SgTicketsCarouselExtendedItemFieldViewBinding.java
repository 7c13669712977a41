/*
 * Binds one field view of the extended carousel item: a label, a placeholder image and a value.
 * bind searches the given root for field_label, field_label_placeholder and field_value in that
 * order. The first one not found ends the search, and a NullPointerException names its resource.
 * The root is kept as a plain View, so any container type is accepted.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketsCarouselExtendedItemFieldViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView fieldLabel;

  @NonNull
  public final ImageView fieldLabelPlaceholder;

  @NonNull
  public final GalroTroTextView fieldValue;

  public SgTicketsCarouselExtendedItemFieldViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView fieldLabel, @NonNull ImageView fieldLabelPlaceholder,
      @NonNull GalroTroTextView fieldValue) {
    this.rootView = rootView;
    this.fieldLabel = fieldLabel;
    this.fieldLabelPlaceholder = fieldLabelPlaceholder;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemFieldViewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the throw after the block can report which child was
    // absent; e.g. a missing field_value leaves id at R.id.field_value.
    int id;
    missingId: {
      id = R.id.field_label;
      GalroTroTextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = R.id.field_label_placeholder;
      ImageView fieldLabelPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabelPlaceholder == null) {
        break missingId;
      }

      id = R.id.field_value;
      GalroTroTextView fieldValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldValue == null) {
        break missingId;
      }

      // Reached only when all three children were found, so the returned binding never holds a
      // null child.
      return new SgTicketsCarouselExtendedItemFieldViewBinding(rootView, fieldLabel, fieldLabelPlaceholder, fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
