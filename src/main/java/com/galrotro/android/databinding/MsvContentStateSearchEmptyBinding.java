/*
 * Holds only a root view behind ViewBinding. The private constructor keeps it and getRoot returns
 * that same instance; no children are bound.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsvContentStateSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsvContentStateSearchEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
