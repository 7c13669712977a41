/*
 * Binds a tracked venue item: it fills a TrackingVenueView from its layout and exposes a masked
 * venue image and location and name texts as public final fields. inflate attaches the layout to
 * the given parent and binds that parent as the root. bind requires all three children, in a fixed
 * lookup order, and throws, naming the first missing ID.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.MaskedImageView;
import com.galrotro.android.ui.views.tracking.TrackingVenueView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewTrackingVenueItemBinding implements ViewBinding {
  @NonNull
  private final TrackingVenueView rootView;

  @NonNull
  public final MaskedImageView imageVenue;

  @NonNull
  public final GalroTroTextView textLocation;

  @NonNull
  public final GalroTroTextView textName;

  public ViewTrackingVenueItemBinding(@NonNull TrackingVenueView rootView,
      @NonNull MaskedImageView imageVenue, @NonNull GalroTroTextView textLocation,
      @NonNull GalroTroTextView textName) {
    this.rootView = rootView;
    this.imageVenue = imageVenue;
    this.textLocation = textLocation;
    this.textName = textName;
  }

  @Override
  @NonNull
  public TrackingVenueView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrackingVenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since the layout's views are attached to parent, the next call binds parent itself, so
    // parent must be a TrackingVenueView or the cast in bind throws.
    inflater.inflate(R.layout.view_tracking_venue_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrackingVenueItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_venue, text_location, text_name, each setting id first; if
    // only text_name is missing, id ends as R.id.text_name and that is the name reported.
    missingId: {
      id = R.id.image_venue;
      MaskedImageView imageVenue = ViewBindings.findChildViewById(rootView, id);
      if (imageVenue == null) {
        break missingId;
      }

      id = R.id.text_location;
      GalroTroTextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_name;
      GalroTroTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // At this point all three children exist, so every field of the binding is non-null.
      return new ViewTrackingVenueItemBinding((TrackingVenueView) rootView, imageVenue, textLocation, textName);
    }
    // Builds the exception message from the resource name of the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
