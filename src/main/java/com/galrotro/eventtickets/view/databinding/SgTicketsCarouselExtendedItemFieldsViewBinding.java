package com.galrotro.eventtickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldsView;

/**
 * Binds exactly four field views, always in slots 1 to 4. The class has no list, so a fifth field
 * needs a new member.
 */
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
   * All four field arguments share one type. The compiler cannot catch a swapped position, and the
   * fields would show in the wrong slots.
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
}
