package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.FirstLineCenteredIconTextView;

/**
 * Wraps one market-info text view that carries an icon. The root is held as a plain View.
 */
public final class ViewCheckoutListingMarketInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FirstLineCenteredIconTextView viewMarketInfo;

  public ViewCheckoutListingMarketInfoBinding(@NonNull View rootView,
      @NonNull FirstLineCenteredIconTextView viewMarketInfo) {
    this.rootView = rootView;
    this.viewMarketInfo = viewMarketInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
