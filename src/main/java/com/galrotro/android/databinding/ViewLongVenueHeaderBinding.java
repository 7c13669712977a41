/*
 * Binds the children of the view_long_venue_header layout, which is inflated straight into a
 * VenueLongHeaderView parent. inflate() adds the layout's views to the given parent and then binds
 * the parent itself, so the parent must be the VenueLongHeaderView that becomes getRoot(). bind()
 * resolves six children by id in a fixed order and fails with the first missing one.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.views.venue.VenueLongHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewLongVenueHeaderBinding implements ViewBinding {
  @NonNull
  public final ForegroundImageView imageHeader;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  private final VenueLongHeaderView rootView;

  @NonNull
  public final GalroTroTextView textName;

  @NonNull
  public final GalroTroTextView textSummary;

  @NonNull
  public final View viewBackground;

  public ViewLongVenueHeaderBinding(@NonNull VenueLongHeaderView rootView,
      @NonNull ForegroundImageView imageHeader, @NonNull ImageView imageMore,
      @NonNull ImageView imageVenue,
      @NonNull GalroTroTextView textName, @NonNull GalroTroTextView textSummary,
      @NonNull View viewBackground) {
    this.imageHeader = imageHeader;
    this.imageMore = imageMore;
    this.rootView = rootView;
    this.textName = textName;
    this.textSummary = textSummary;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public VenueLongHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLongVenueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check gives a NullPointerException with message parent before inflation, since
    // the annotation alone does not stop a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and are found by the bind call below.
    inflater.inflate(R.layout.view_long_venue_header, parent);
    // Binding parent, not a separate inflated root, means the cast in bind() requires parent to be
    // a VenueLongHeaderView.
    return bind(parent);
  }

  @NonNull
  public static ViewLongVenueHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_header, image_more, image_venue, text_name, text_summary, view_background;
    // a break leaves id on the first absent one.
    missingId: {
      id = R.id.image_header;
      ForegroundImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_venue;
      ImageView imageVenue = ViewBindings.findChildViewById(rootView, id);
      if (imageVenue == null) {
        break missingId;
      }

      id = R.id.text_name;
      GalroTroTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_summary;
      GalroTroTextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a VenueLongHeaderView.
      return new ViewLongVenueHeaderBinding((VenueLongHeaderView) rootView, imageHeader, imageMore, imageVenue, textName, textSummary, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
