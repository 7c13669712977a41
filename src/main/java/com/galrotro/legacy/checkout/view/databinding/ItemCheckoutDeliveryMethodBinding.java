/*
 * Declares a ViewBinding type that stores no views and offers no inflate or bind method.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckoutDeliveryMethodBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
