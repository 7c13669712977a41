/*
 * View binding for the Mapbox event activity layout that keeps only its root view. The constructor
 * is private, so only code inside this class can create one.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMapboxEventBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMapboxEventBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
