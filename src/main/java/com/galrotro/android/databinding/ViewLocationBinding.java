/*
 * Holds the root View of the location layout and returns it from getRoot; the private constructor
 * keeps creation inside this class only.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLocationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLocationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
