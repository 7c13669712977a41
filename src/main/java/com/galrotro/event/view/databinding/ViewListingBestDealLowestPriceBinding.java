/*
 * View binding that exposes only the root view of the best-deal, lowest-price listing layout. The
 * public constructor stores the given view for getRoot.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewListingBestDealLowestPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ViewListingBestDealLowestPriceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
