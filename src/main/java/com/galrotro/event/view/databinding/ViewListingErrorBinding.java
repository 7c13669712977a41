/*
 * View binding for the listing error state. It exposes a ContentLoadingFrameLayout as the root and
 * as listingError, plus a button.
 */
package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ViewListingErrorBinding implements ViewBinding {
  /**
   * Typed as ContentLoadingFrameLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final ContentLoadingFrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout listingError;

  /**
   * The button inside the error state, exposed so callers can attach its behaviour.
   */
  @NonNull
  public final GalroTroButton listingErrorButton;

  public ViewListingErrorBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull ContentLoadingFrameLayout listingError,
      @NonNull GalroTroButton listingErrorButton) {
    this.rootView = rootView;
    this.listingError = listingError;
    this.listingErrorButton = listingErrorButton;
  }

  @Override
  @NonNull
  public ContentLoadingFrameLayout getRoot() {
    return rootView;
  }
}
