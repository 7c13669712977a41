/*
 * Binds the children of the view_venue_header layout, which inflate() adds directly into a
 * VenueHeaderView parent before binding that parent. bind() looks up thirteen children by id and
 * fails on the first absent one; the constructor receives all thirteen in lookup order, and the
 * fields hold the track button, header and more images, name and summary texts with their copies,
 * the navigation image and the background.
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
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.venue.VenueHeaderView;
import com.galrotro.android.ui.widgets.ReflowTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewVenueHeaderBinding implements ViewBinding {
  @NonNull
  public final ForegroundImageView imageHeader;

  @NonNull
  public final ReflowTextView textName;

  /**
   * A plain GalroTroTextView at text_name_copy, held alongside the ReflowTextView textName; both
   * must exist for bind to succeed.
   */
  @NonNull
  public final GalroTroTextView textNameCopy;

  @NonNull
  public final ReflowTextView textSummary;

  @NonNull
  public final GalroTroTextView textSummaryCopy;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  private final VenueHeaderView rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final View viewBackground;

  /**
   * Parameters follow the lookup order in bind(), not field order. Four ReflowTextViews, three
   * GalroTroTextViews and three ImageViews share types, so swapped arguments compile but bind the
   * wrong views.
   */
  public ViewVenueHeaderBinding(@NonNull VenueHeaderView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull ForegroundImageView imageHeader,
      @NonNull ImageView imageMore, @NonNull ImageView imageVenue,
      @NonNull ReflowTextView textAddress, @NonNull GalroTroTextView textDate,
      @NonNull ReflowTextView textDescription, @NonNull ReflowTextView textName,
      @NonNull GalroTroTextView textNameCopy, @NonNull ReflowTextView textSummary,
      @NonNull GalroTroTextView textSummaryCopy, @NonNull ImageView imageNavigation,
      @NonNull View viewBackground) {
    this.imageHeader = imageHeader;
    this.textName = textName;
    this.textNameCopy = textNameCopy;
    this.textSummary = textSummary;
    this.textSummaryCopy = textSummaryCopy;
    this.imageNavigation = imageNavigation;
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.imageMore = imageMore;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public VenueHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVenueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check: a null parent fails here with message parent rather than inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(resource, root) with a non-null root attaches the new views to parent, making them
    // its children for the lookups in bind().
    inflater.inflate(R.layout.view_venue_header, parent);
    // parent itself becomes the binding's root, so it must be a VenueHeaderView or the cast in
    // bind() throws.
    return bind(parent);
  }

  @NonNull
  public static ViewVenueHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the missing view. With
    // image_more and text_date both absent, the break happens at image_more, third in order, and
    // text_date is never searched.
    missingId: {
      id = R.id.button_track;
      TrackingHeartButton buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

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

      id = R.id.text_address;
      ReflowTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_date;
      GalroTroTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      ReflowTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      ReflowTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_copy;
      GalroTroTextView textNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (textNameCopy == null) {
        break missingId;
      }

      id = R.id.text_summary;
      ReflowTextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.text_summary_copy;
      GalroTroTextView textSummaryCopy = ViewBindings.findChildViewById(rootView, id);
      if (textSummaryCopy == null) {
        break missingId;
      }

      // image_navigation is checked after the text views even though its field is declared
      // earlier; lookup order, not field order, decides which missing id is reported.
      id = R.id.image_navigation;
      ImageView imageNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Casts the root to VenueHeaderView and passes children in lookup order, matching the
      // constructor's parameter list.
      return new ViewVenueHeaderBinding((VenueHeaderView) rootView, buttonTrack, imageHeader, imageMore, imageVenue, textAddress, textDate, textDescription, textName, textNameCopy, textSummary, textSummaryCopy, imageNavigation, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
