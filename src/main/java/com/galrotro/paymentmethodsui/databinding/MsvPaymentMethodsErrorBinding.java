/*
 * ViewBinding type for the MsvPaymentMethodsError layout, declaring no child view fields.
 */
package com.galrotro.paymentmethodsui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MsvPaymentMethodsErrorBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
