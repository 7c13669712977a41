/*
 * Implements ViewBinding for a layout, with getRoot() as its only member.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthLandingBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
