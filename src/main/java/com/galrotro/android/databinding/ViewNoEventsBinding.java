/*
 * Binds an already inflated NoEventsView to its single text child; the only factory method is
 * bind(), so the caller must supply the view.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.event.NoEventsView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewNoEventsBinding implements ViewBinding {
  @NonNull
  private final NoEventsView rootView;

  @NonNull
  public final GalroTroTextView textNoSimilar;

  public ViewNoEventsBinding(@NonNull NoEventsView rootView,
      @NonNull GalroTroTextView textNoSimilar) {
    this.rootView = rootView;
    this.textNoSimilar = textNoSimilar;
  }

  @Override
  @NonNull
  public NoEventsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoEventsBinding bind(@NonNull View rootView) {
    int id;
    // If text_no_similar is absent the block breaks with id still set, and the code below throws
    // naming it.
    missingId: {
      id = R.id.text_no_similar;
      GalroTroTextView textNoSimilar = ViewBindings.findChildViewById(rootView, id);
      if (textNoSimilar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a NoEventsView, even when the child
      // was found.
      return new ViewNoEventsBinding((NoEventsView) rootView, textNoSimilar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
