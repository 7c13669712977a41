/*
 * Declares a ViewBinding type that binds no views and exposes neither fields nor factory methods.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowShippingAddressBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
