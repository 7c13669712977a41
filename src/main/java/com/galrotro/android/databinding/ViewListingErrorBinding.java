package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingErrorBinding implements ViewBinding {
  @NonNull
  public final ContentLoadingFrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout listingError;

  @NonNull
  public final GalroTroButton listingErrorButton;

  /**
   * rootView and listingError are both ContentLoadingFrameLayouts stored separately.
   * listingLoadingErrorText is taken but not stored, so the error text cannot be reached through
   * this binding.
   */
  public ViewListingErrorBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull ContentLoadingFrameLayout listingError,
      @NonNull GalroTroButton listingErrorButton,
      @NonNull GalroTroTextView listingLoadingErrorText) {
    this.rootView = rootView;
    this.listingError = listingError;
    this.listingErrorButton = listingErrorButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
