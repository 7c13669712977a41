package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * The only child field, circleText, is a GalroTroButton rather than a text view.
 */
public final class ViewHybridTicketQuantityCircleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton circleText;

  public ViewHybridTicketQuantityCircleBinding(@NonNull View rootView,
      @NonNull GalroTroButton circleText) {
    this.rootView = rootView;
    this.circleText = circleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
