/*
 * Keeps the root View of the not-logged-in my-tickets content state layout and exposes it
 * unchanged through the ViewBinding getRoot() contract.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SgMsvContentStateMyTicketsNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgMsvContentStateMyTicketsNotLoggedInBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
