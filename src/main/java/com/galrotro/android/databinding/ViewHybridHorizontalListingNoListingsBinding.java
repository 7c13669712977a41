/*
 * Binds the hybrid horizontal no-listings layout, a FrameLayout root containing two text views and
 * a TrackingHeartButton. inflate produces the layout root and passes it to bind. bind checks the
 * subtitle, title and button ids in that order and throws a NullPointerException naming the first
 * id missing; otherwise it casts the root and builds the binding.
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
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridHorizontalListingNoListingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GalroTroTextView listingHorizontalEventExpiredSubtitle;

  @NonNull
  public final TrackingHeartButton trackEventButton;

  public ViewHybridHorizontalListingNoListingsBinding(@NonNull FrameLayout rootView,
      @NonNull GalroTroTextView listingHorizontalEventExpiredSubtitle,
      @NonNull GalroTroTextView listingHorizontalNoListingsTitle,
      @NonNull TrackingHeartButton trackEventButton) {
    this.rootView = rootView;
    this.listingHorizontalEventExpiredSubtitle = listingHorizontalEventExpiredSubtitle;
    this.trackEventButton = trackEventButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridHorizontalListingNoListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, so the FrameLayout cast in
    // bind applies to it and not to parent.
    View root = inflater.inflate(R.layout.view_hybrid_horizontal_listing_no_listings, parent, false);
    // The attach step calls parent directly, so attachToParent true with a null parent throws
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHybridHorizontalListingNoListingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These first two ids are shared with the hybrid event-expired layout; each binding searches
      // only its own root's descendants, so nothing is matched across the two layouts.
      id = R.id.listing_horizontal_event_expired_subtitle;
      GalroTroTextView listingHorizontalEventExpiredSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listingHorizontalEventExpiredSubtitle == null) {
        break missingId;
      }

      id = R.id.listing_horizontal_no_listings_title;
      GalroTroTextView listingHorizontalNoListingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingHorizontalNoListingsTitle == null) {
        break missingId;
      }

      // A view with the track_event_button id that is not a TrackingHeartButton throws
      // ClassCastException here rather than taking the missing-view path.
      id = R.id.track_event_button;
      TrackingHeartButton trackEventButton = ViewBindings.findChildViewById(rootView, id);
      if (trackEventButton == null) {
        break missingId;
      }

      return new ViewHybridHorizontalListingNoListingsBinding((FrameLayout) rootView, listingHorizontalEventExpiredSubtitle, listingHorizontalNoListingsTitle, trackEventButton);
    }
    // For example, with both text views present and track_event_button absent, id was last set to
    // track_event_button's id, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
