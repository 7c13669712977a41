package com.galrotro.android.ui.databinding;

import androidx.annotation.NonNull;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Drop-down row binding. Both the root and textItem are typed GalroTroTextView.
 */
public final class SgItemSpinnerDropDownBinding {
  @NonNull
  public final GalroTroTextView rootView;

  @NonNull
  public final GalroTroTextView textItem;

  public SgItemSpinnerDropDownBinding(@NonNull GalroTroTextView rootView,
      @NonNull GalroTroTextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }
}
