package com.galrotro.eventtickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView;

/**
 * Binds one header as a label and value pair under its CarouselExtendedItemHeaderView root.
 */
public final class SgTicketsCarouselExtendedItemHeaderViewBinding implements ViewBinding {
  @NonNull
  public final CarouselExtendedItemHeaderView rootView;

  @NonNull
  public final GalroTroTextView label;

  @NonNull
  public final GalroTroTextView value;

  /**
   * Label comes before value. Both are GalroTroTextView, so swapping the arguments compiles and
   * shows the text in the wrong place.
   */
  public SgTicketsCarouselExtendedItemHeaderViewBinding(
      @NonNull CarouselExtendedItemHeaderView rootView, @NonNull GalroTroTextView label,
      @NonNull GalroTroTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public CarouselExtendedItemHeaderView getRoot() {
    return rootView;
  }
}
