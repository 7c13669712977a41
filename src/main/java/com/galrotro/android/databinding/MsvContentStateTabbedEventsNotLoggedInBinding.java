/*
 * Holds one root view behind ViewBinding. The private constructor keeps it and getRoot returns the
 * same instance unchanged, with no child views bound.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsvContentStateTabbedEventsNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsvContentStateTabbedEventsNotLoggedInBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
