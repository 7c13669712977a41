/*
 * ViewBinding type for the MsvPaymentMethodsEmpty layout, declaring no child view fields.
 */
package com.galrotro.paymentmethodsui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MsvPaymentMethodsEmptyBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
