/*
 * Binds the loading-state layout, whose root is itself a ContentLoadingFrameLayout. bind casts the
 * given view, requires a listing_progress_bar child, and stores the root twice, as rootView and as
 * listingLoading.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.GalroTroProgressBar;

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

  @NonNull
  public static ViewListingLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when the progress bar is present.
      ContentLoadingFrameLayout listingLoading = (ContentLoadingFrameLayout) rootView;

      id = R.id.listing_progress_bar;
      GalroTroProgressBar listingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listingProgressBar == null) {
        break missingId;
      }

      return new ViewListingLoadingBinding((ContentLoadingFrameLayout) rootView, listingLoading, listingProgressBar);
    }
    // listing_progress_bar is the only lookup in the block, so id always holds that id when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
