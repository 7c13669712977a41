/*
 * Holds a TrackingEventView together with its track button, masked event image and four text views
 * for title, date, location and price. There is no bind or inflate here, so the views reach it
 * only through the public constructor, which stores them exactly as given without any lookup or
 * check. getRoot returns the TrackingEventView, typed so that callers need no cast.
 */
package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaskedImageView;
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.tracking.TrackingEventView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewTrackingEventBinding implements ViewBinding {
  @NonNull
  private final TrackingEventView rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final MaskedImageView imageEvent;

  @NonNull
  public final GalroTroTextView textDate;

  @NonNull
  public final GalroTroTextView textLocation;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Several parameters are GalroTroTextView, so swapping date, location, price or title positions
   * still compiles and would bind the wrong text views.
   */
  public ViewTrackingEventBinding(@NonNull TrackingEventView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull MaskedImageView imageEvent,
      @NonNull GalroTroTextView textDate, @NonNull GalroTroTextView textLocation,
      @NonNull GalroTroTextView textPrice, @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.imageEvent = imageEvent;
    this.textDate = textDate;
    this.textLocation = textLocation;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TrackingEventView getRoot() {
    return rootView;
  }
}
