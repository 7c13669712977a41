package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaskedImageView;
import com.galrotro.android.ui.views.tracking.TrackingVenueView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewTrackingVenueItemBinding implements ViewBinding {
  @NonNull
  public final MaskedImageView imageVenue;

  @NonNull
  public final GalroTroTextView textLocation;

  @NonNull
  public final GalroTroTextView textName;

  /**
   * textLocation comes before textName. Since both share a type, the compiler cannot catch them
   * being passed in the wrong order.
   */
  public ViewTrackingVenueItemBinding(@NonNull TrackingVenueView rootView,
      @NonNull MaskedImageView imageVenue, @NonNull GalroTroTextView textLocation,
      @NonNull GalroTroTextView textName) {
    this.imageVenue = imageVenue;
    this.textLocation = textLocation;
    this.textName = textName;
  }
}
