package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemFieldView;

/**
 * Holds exactly four CarouselExtendedItemFieldView slots, field1 to field4. A fifth needs a new
 * layout view, field and constructor parameter.
 */
public final class SgTicketsCarouselExtendedItemFieldsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CarouselExtendedItemFieldView field1;

  @NonNull
  public final CarouselExtendedItemFieldView field2;

  @NonNull
  public final CarouselExtendedItemFieldView field3;

  @NonNull
  public final CarouselExtendedItemFieldView field4;

  /**
   * Parameter order matches the field order, one to four.
   */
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
}
