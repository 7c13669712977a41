package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Views for one label and value field of the extended carousel item. fieldLabelPlaceholder is an
 * ImageView, so it holds a drawable rather than label text.
 */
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
}
