/*
 * Binds an already inflated layout whose root is a ContentLoadingFrameLayout; there is no inflate
 * method. bind takes the root by cast as listingError, then requires the listing_error_button and
 * listing_loading_error_text children. It throws a NullPointerException naming the first one
 * missing.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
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

  @NonNull
  public static ViewListingErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root of the wrong class fails with
      // ClassCastException before any child lookup; afterwards listingError and rootView refer to
      // one view.
      ContentLoadingFrameLayout listingError = (ContentLoadingFrameLayout) rootView;

      id = R.id.listing_error_button;
      GalroTroButton listingErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (listingErrorButton == null) {
        break missingId;
      }

      id = R.id.listing_loading_error_text;
      // Checked after the button, so when both are missing only listing_error_button is reported.
      GalroTroTextView listingLoadingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (listingLoadingErrorText == null) {
        break missingId;
      }

      return new ViewListingErrorBinding((ContentLoadingFrameLayout) rootView, listingError, listingErrorButton, listingLoadingErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
