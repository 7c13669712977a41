package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.discovery.DiscoverySocialAnnotationView;
import com.galrotro.android.ui.views.discovery.content.horizontal.tall.DiscoveryListHorizontalTallItemNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the track button, rounded image, three texts and social annotation of one tall list item.
 */
public final class ViewDiscoveryListHorizontalTallItemNormalBinding implements ViewBinding {
  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final DiscoverySocialAnnotationView viewSocialAnnotation;

  /**
   * Three GalroTroTextView arguments in a row (description, price, title). Swapping them compiles
   * but binds the wrong text.
   */
  public ViewDiscoveryListHorizontalTallItemNormalBinding(
      @NonNull DiscoveryListHorizontalTallItemNormalView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull RoundedCornerImageView image,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textPrice,
      @NonNull GalroTroTextView textTitle,
      @NonNull DiscoverySocialAnnotationView viewSocialAnnotation) {
    this.buttonTrack = buttonTrack;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.viewSocialAnnotation = viewSocialAnnotation;
  }
}
