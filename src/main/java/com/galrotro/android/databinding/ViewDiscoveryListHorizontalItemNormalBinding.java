package com.galrotro.android.databinding;

import androidx.annotation.NonNull;

import com.galrotro.android.ui.view.MaskedImageView;
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListHorizontalItemNormalBinding {
  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final MaskedImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * rootView must be a DiscoveryListHorizontalItemNormalView. textDescription, textPrice and
   * textTitle share one type, so argument order alone maps each field to its view.
   */
  public ViewDiscoveryListHorizontalItemNormalBinding(
      @NonNull DiscoveryListHorizontalItemNormalView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull MaskedImageView image,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textPrice,
      @NonNull GalroTroTextView textTitle) {
    this.buttonTrack = buttonTrack;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }
}
