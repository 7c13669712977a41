/*
 * ViewBinding for the swaps explainer fragment; getRoot is its top-level view hook.
 */
package com.galrotro.android.swaps.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentSwapsExplainerBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
