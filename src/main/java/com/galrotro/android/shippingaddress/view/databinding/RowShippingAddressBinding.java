/*
 * View binding that stores only a root view; getRoot hands back the view passed to the private
 * constructor, and no other views are bound.
 */
package com.galrotro.android.shippingaddress.view.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RowShippingAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowShippingAddressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
