/*
 * Wraps one root view in ViewBinding. The private constructor stores it, getRoot returns that same
 * instance unchanged, and no child views are bound.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsvContentStateTabbedVenuesNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsvContentStateTabbedVenuesNotLoggedInBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
