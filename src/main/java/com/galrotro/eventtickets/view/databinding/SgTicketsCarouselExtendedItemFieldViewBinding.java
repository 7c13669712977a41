package com.galrotro.eventtickets.view.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldView;

/**
 * Holds the label, placeholder image and value views of one extended carousel field, rooted at the
 * field view itself.
 */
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
   * The argument order is label, placeholder, value, which differs from the field order. Both text
   * views share a type, so swapping them still compiles.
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
}
