/*
 * Binds an already inflated layout with a ContentLoadingFrameLayout root, a button and a text
 * view; there is no inflate method. bind looks up the button, takes the root by cast as
 * eventExpiredError, then looks up the text, and throws a NullPointerException that names the
 * first missing id.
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

public final class ViewListingEventExpiredBinding implements ViewBinding {
  @NonNull
  public final ContentLoadingFrameLayout eventExpiredError;

  @NonNull
  public final ContentLoadingFrameLayout rootView;

  public ViewListingEventExpiredBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull GalroTroButton eventExpiredButton,
      @NonNull ContentLoadingFrameLayout eventExpiredError,
      @NonNull GalroTroTextView eventExpiredErrorText) {
    this.eventExpiredError = eventExpiredError;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingEventExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_expired_button;
      GalroTroButton eventExpiredButton = ViewBindings.findChildViewById(rootView, id);
      if (eventExpiredButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing button is reported before a wrong root
      // class is detected, and a wrong root class throws ClassCastException before the text lookup
      // runs.
      ContentLoadingFrameLayout eventExpiredError = (ContentLoadingFrameLayout) rootView;

      id = R.id.event_expired_error_text;
      GalroTroTextView eventExpiredErrorText = ViewBindings.findChildViewById(rootView, id);
      if (eventExpiredErrorText == null) {
        break missingId;
      }

      // The root is passed both as rootView and as eventExpiredError, so both fields hold the same
      // view.
      return new ViewListingEventExpiredBinding((ContentLoadingFrameLayout) rootView, eventExpiredButton, eventExpiredError, eventExpiredErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
