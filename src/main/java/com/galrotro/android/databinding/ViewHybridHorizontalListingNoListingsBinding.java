package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridHorizontalListingNoListingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GalroTroTextView listingHorizontalEventExpiredSubtitle;

  @NonNull
  public final TrackingHeartButton trackEventButton;

  /**
   * Keeps the subtitle and the track button. listingHorizontalNoListingsTitle is taken but not
   * stored. The two text arguments sit next to each other with the same type, so their order
   * matters.
   */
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

}
