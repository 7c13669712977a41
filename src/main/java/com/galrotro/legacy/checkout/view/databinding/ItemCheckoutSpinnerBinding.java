/*
 * Declares a ViewBinding type with no view fields and no inflate or bind method.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckoutSpinnerBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
