/*
 * Binding that wraps only a root view, kept private and exposed through getRoot, with no child
 * views and no bind or inflate helper.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHybridListingFiltersPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ViewHybridListingFiltersPriceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
