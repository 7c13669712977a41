/*
 * Holds a MultiStateView as its root and exposes no children; with the constructor private,
 * getRoot() is the only public member.
 */
package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meetme.android.multistateview.MultiStateView;

public final class MsvContentStatePromoCodeLogInBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  private MsvContentStatePromoCodeLogInBinding(@NonNull MultiStateView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }
}
