package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.venue.VenueHeaderView;
import com.galrotro.android.ui.widgets.ReflowTextView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding whose root is the VenueHeaderView itself. It exposes the track button, the more
 * image and the background view.
 */
public final class ViewVenueHeaderBinding implements ViewBinding {
  @NonNull
  private final VenueHeaderView rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final View viewBackground;

  public ViewVenueHeaderBinding(@NonNull VenueHeaderView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull ForegroundImageView imageHeader,
      @NonNull ImageView imageMore, @NonNull ImageView imageVenue,
      @NonNull ReflowTextView textAddress, @NonNull GalroTroTextView textDate,
      @NonNull ReflowTextView textDescription, @NonNull GalroTroTextView textName,
      @NonNull View viewBackground) {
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
}
