/*
 * ViewBinding whose getRoot throws a NullPointerException on every call instead of returning a
 * root.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgFragmentPayoutsBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
