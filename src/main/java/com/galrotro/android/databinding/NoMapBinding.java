/*
 * Root-only view binding, created through the static bind method.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NoMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NoMapBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Wraps a view that is already inflated and looks up no children. The explicit check throws
   * NullPointerException with the message rootView instead of storing null.
   */
  @NonNull
  public static NoMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoMapBinding(rootView);
  }
}
