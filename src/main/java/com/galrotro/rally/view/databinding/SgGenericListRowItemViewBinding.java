/*
 * Wraps only a root View, with no child references; getRoot() hands back the View stored by the
 * private constructor.
 */
package com.galrotro.rally.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SgGenericListRowItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SgGenericListRowItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
