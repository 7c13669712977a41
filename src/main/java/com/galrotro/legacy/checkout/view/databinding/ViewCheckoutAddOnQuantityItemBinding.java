package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Holds the add-on quantity item's views; getRoot returns exactly the root passed in here.
 */
public final class ViewCheckoutAddOnQuantityItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton quantityText;

  /**
   * Stores both views as given, with no checks beyond the non-null annotations.
   */
  public ViewCheckoutAddOnQuantityItemBinding(@NonNull View rootView,
      @NonNull GalroTroButton quantityText) {
    this.rootView = rootView;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
