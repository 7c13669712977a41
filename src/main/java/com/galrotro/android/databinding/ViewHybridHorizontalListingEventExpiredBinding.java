package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Keeps only the root and the more-events button. The two text views passed to the constructor
 * have no field, so their text cannot be changed through this binding.
 */
public final class ViewHybridHorizontalListingEventExpiredBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GalroTroButton moreEventsButton;

  public ViewHybridHorizontalListingEventExpiredBinding(@NonNull FrameLayout rootView,
      @NonNull GalroTroTextView listingHorizontalEventExpiredSubtitle,
      @NonNull GalroTroTextView listingHorizontalNoListingsTitle,
      @NonNull GalroTroButton moreEventsButton) {
    this.rootView = rootView;
    this.moreEventsButton = moreEventsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
