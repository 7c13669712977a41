/*
 * View binding holding just its root view; the private constructor stores it once and getRoot
 * returns that same reference on every call.
 */
package com.galrotro.android.shippingaddress.view.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewShippingAddressItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewShippingAddressItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
