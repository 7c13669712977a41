/*
 * View binding for the listing loading state. Both the root and listingLoading are
 * ContentLoadingFrameLayout.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.GalroTroProgressBar;

public final class ViewListingLoadingBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingFrameLayout rootView;

  /**
   * The only child reference this binding keeps.
   */
  @NonNull
  public final ContentLoadingFrameLayout listingLoading;

  public ViewListingLoadingBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull ContentLoadingFrameLayout listingLoading,
      @NonNull GalroTroProgressBar progressBar) {
    this.rootView = rootView;
    this.listingLoading = listingLoading;
  }

  /**
   * The covariant return keeps the ContentLoadingFrameLayout type for callers such as
   * ViewListingListBinding users.
   */
  @Override
  @NonNull
  public ContentLoadingFrameLayout getRoot() {
    return rootView;
  }
}
