/*
 * Wraps a single root view in ViewBinding. The private constructor stores it and getRoot returns
 * that instance, binding no children.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Msv2StateDeferredBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private Msv2StateDeferredBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
