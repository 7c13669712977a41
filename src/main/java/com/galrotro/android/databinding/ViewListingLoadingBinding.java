package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.GalroTroProgressBar;

/**
 * Binding for the loading state. getRoot() returns rootView, which is typed as
 * ContentLoadingFrameLayout but exposed only as a View.
 */
public final class ViewListingLoadingBinding implements ViewBinding {
  @NonNull
  public final ContentLoadingFrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout listingLoading;

  public ViewListingLoadingBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull ContentLoadingFrameLayout listingLoading,
      @NonNull GalroTroProgressBar listingProgressBar) {
    this.rootView = rootView;
    this.listingLoading = listingLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
