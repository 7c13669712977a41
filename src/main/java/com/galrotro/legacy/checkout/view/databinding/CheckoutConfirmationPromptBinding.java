/*
 * ViewBinding with no bound views; getRoot returns null, so callers get no root view from it.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CheckoutConfirmationPromptBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
