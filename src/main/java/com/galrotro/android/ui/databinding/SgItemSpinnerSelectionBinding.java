package com.galrotro.android.ui.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Selection row of a spinner: a root layout holding a drop-down image and the selected item text.
 */
public final class SgItemSpinnerSelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final GalroTroTextView textItem;

  public SgItemSpinnerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageDropDown, @NonNull GalroTroTextView textItem) {
    this.rootView = rootView;
    this.imageDropDown = imageDropDown;
    this.textItem = textItem;
  }
}
