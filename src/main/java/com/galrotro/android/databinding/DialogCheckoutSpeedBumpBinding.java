/*
 * ViewBinding holding no views, whose getRoot always returns null.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCheckoutSpeedBumpBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
