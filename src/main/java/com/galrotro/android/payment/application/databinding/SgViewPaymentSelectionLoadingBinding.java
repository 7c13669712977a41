/*
 * ViewBinding that holds no views, and its getRoot returns null instead of an inflated root.
 */
package com.galrotro.android.payment.application.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgViewPaymentSelectionLoadingBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
