/*
 * Binding for one carousel extended item field, rooted at the parent rather than at a newly
 * inflated view. inflate() inflates the layout into the parent. bind() then finds the label, label
 * placeholder and value views beneath it and casts the parent to CarouselExtendedItemFieldView, so
 * the parent must be of that type.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldView;

public final class SgTicketsCarouselExtendedItemFieldViewBinding implements ViewBinding {
  @NonNull
  public final CarouselExtendedItemFieldView rootView;

  @NonNull
  public final GalroTroTextView fieldValue;

  @NonNull
  public final ImageView fieldLabelPlaceholder;

  @NonNull
  public final GalroTroTextView fieldLabel;

  /**
   * Parameters come in label, placeholder, value order, unlike the field order. Both text views
   * are GalroTroTextView, so swapping them still compiles.
   */
  public SgTicketsCarouselExtendedItemFieldViewBinding(@NonNull CarouselExtendedItemFieldView rootView,
      @NonNull GalroTroTextView fieldLabel, @NonNull ImageView fieldLabelPlaceholder,
      @NonNull GalroTroTextView fieldValue) {
    this.rootView = rootView;
    this.fieldLabel = fieldLabel;
    this.fieldLabelPlaceholder = fieldLabelPlaceholder;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public CarouselExtendedItemFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemFieldViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated children to it. Its return value is
    // dropped, and parent is bound instead.
    inflater.inflate(R.layout.sg_tickets_carousel_extended_item_field_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemFieldViewBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the first missing child.
    // For example, if field_label is found but field_label_placeholder is absent, the message
    // names field_label_placeholder.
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
      // Reached only when all three lookups succeed; the cast requires rootView to be a
      // CarouselExtendedItemFieldView.
      return new SgTicketsCarouselExtendedItemFieldViewBinding((CarouselExtendedItemFieldView) rootView, fieldLabel, fieldLabelPlaceholder, fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
