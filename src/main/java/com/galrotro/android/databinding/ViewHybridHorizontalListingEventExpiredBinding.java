/*
 * Binds the hybrid horizontal event-expired layout, whose FrameLayout root holds two text views
 * and a button. inflate produces the layout root and hands it to bind. bind requires all three
 * child ids in the order subtitle, title, button, and throws a NullPointerException naming the
 * first one absent; otherwise it casts the root to FrameLayout and builds the binding.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridHorizontalListingEventExpiredBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView listingHorizontalEventExpiredSubtitle;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GalroTroButton moreEventsButton;

  public ViewHybridHorizontalListingEventExpiredBinding(@NonNull FrameLayout rootView,
      @NonNull GalroTroTextView listingHorizontalEventExpiredSubtitle,
      @NonNull GalroTroTextView listingHorizontalNoListingsTitle,
      @NonNull GalroTroButton moreEventsButton) {
    this.listingHorizontalEventExpiredSubtitle = listingHorizontalEventExpiredSubtitle;
    this.rootView = rootView;
    this.moreEventsButton = moreEventsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridHorizontalListingEventExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's FrameLayout root, which is what bind
    // casts; with true it would return parent instead.
    View root = inflater.inflate(R.layout.view_hybrid_horizontal_listing_event_expired, parent, false);
    // Attaching by hand needs a non-null parent; a null one here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHybridHorizontalListingEventExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listing_horizontal_event_expired_subtitle;
      GalroTroTextView listingHorizontalEventExpiredSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listingHorizontalEventExpiredSubtitle == null) {
        break missingId;
      }

      // The no-listings layout uses these same two text ids; each bind searches only below its own
      // rootView, so the two layouts do not match each other's views.
      id = R.id.listing_horizontal_no_listings_title;
      GalroTroTextView listingHorizontalNoListingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingHorizontalNoListingsTitle == null) {
        break missingId;
      }

      id = R.id.more_events_button;
      GalroTroButton moreEventsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreEventsButton == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only when all three children exist.
      return new ViewHybridHorizontalListingEventExpiredBinding((FrameLayout) rootView, listingHorizontalEventExpiredSubtitle, listingHorizontalNoListingsTitle, moreEventsButton);
    }
    // For example, if both text views are found but more_events_button is not, id holds
    // more_events_button's id and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
