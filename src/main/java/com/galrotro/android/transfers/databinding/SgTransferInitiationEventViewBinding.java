/*
 * Wraps two TextViews of a view that is already inflated: bind looks each one up by id under the
 * given root and, only when both are found, passes them to the constructor, which keeps them as
 * final fields.
 */
package com.galrotro.android.transfers.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

public final class SgTransferInitiationEventViewBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView titleTextView;

  public SgTransferInitiationEventViewBinding(@NonNull TextView dateTextView,
      @NonNull TextView titleTextView) {
    this.dateTextView = dateTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SgTransferInitiationEventViewBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SgTransferInitiationEventViewBinding(dateTextView, titleTextView);
    }
    // The lookups stop at the first missing view, so only one id is reported; getResourceName
    // turns its number into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
