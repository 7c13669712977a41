/*
 * ViewBinding reduced to its root View, which the private constructor stores in a final field and
 * getRoot() returns to the caller unchanged.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTabbedTrackingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityTabbedTrackingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
