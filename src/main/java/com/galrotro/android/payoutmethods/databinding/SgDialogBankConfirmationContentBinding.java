/*
 * ViewBinding whose getRoot throws a NullPointerException instead of returning a view.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgDialogBankConfirmationContentBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
