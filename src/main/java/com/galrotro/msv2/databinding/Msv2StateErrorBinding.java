/*
 * Wraps the RelativeLayout root of the error-state layout and returns it from getRoot(); the
 * private constructor means only code inside this class can create one.
 */
package com.galrotro.msv2.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view "msv2_state_error".
 */
public final class Msv2StateErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Msv2StateErrorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
