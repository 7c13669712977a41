/*
 * Wraps one root view behind the ViewBinding interface. The private constructor stores it, getRoot
 * returns that same instance, and no child views are bound.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsMsvSecureEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SgeTicketsEventTicketsMsvSecureEntryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
