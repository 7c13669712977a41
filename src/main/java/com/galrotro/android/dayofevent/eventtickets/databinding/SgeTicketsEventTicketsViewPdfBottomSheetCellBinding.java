package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Single-button cell of the PDF bottom sheet. getRoot returns rootView, not the button itself.
 */
public final class SgeTicketsEventTicketsViewPdfBottomSheetCellBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton button;

  public SgeTicketsEventTicketsViewPdfBottomSheetCellBinding(@NonNull View rootView,
      @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
