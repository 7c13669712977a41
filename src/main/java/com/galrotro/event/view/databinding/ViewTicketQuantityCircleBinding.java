/*
 * Holds a GATicketQuantityCircleView root and the GalroTroButton inside it, both set once by the
 * constructor. getRoot returns the root with its own type.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.ga.filters.GATicketQuantityCircleView;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ViewTicketQuantityCircleBinding implements ViewBinding {
  @NonNull
  private final GATicketQuantityCircleView rootView;

  /**
   * The field is named circleText, yet it holds a button rather than a text view.
   */
  @NonNull
  public final GalroTroButton circleText;

  public ViewTicketQuantityCircleBinding(@NonNull GATicketQuantityCircleView rootView,
      @NonNull GalroTroButton circleText) {
    this.rootView = rootView;
    this.circleText = circleText;
  }

  @Override
  @NonNull
  public GATicketQuantityCircleView getRoot() {
    return rootView;
  }
}
