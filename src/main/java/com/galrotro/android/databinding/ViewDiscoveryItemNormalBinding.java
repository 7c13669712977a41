package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.views.discovery.DiscoverySocialAnnotationView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryItemNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the card, image, texts, divider and social annotation of one normal discovery item.
 */
public final class ViewDiscoveryItemNormalBinding implements ViewBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ForegroundImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final GalroTroTextView textTrack;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final DiscoverySocialAnnotationView viewSocialAnnotation;

  /**
   * Five GalroTroTextView arguments appear here. Their order must match the parameter names at
   * every call site, because a swap compiles but mislabels the views.
   */
  public ViewDiscoveryItemNormalBinding(@NonNull DiscoveryItemNormalView rootView,
      @NonNull CardView cardRoot, @NonNull ForegroundImageView image,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textPrice,
      @NonNull GalroTroTextView textSecondPrice, @NonNull GalroTroTextView textTitle,
      @NonNull GalroTroTextView textTrack, @NonNull View viewDivider,
      @NonNull DiscoverySocialAnnotationView viewSocialAnnotation) {
    this.cardRoot = cardRoot;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.textTrack = textTrack;
    this.viewDivider = viewDivider;
    this.viewSocialAnnotation = viewSocialAnnotation;
  }
}
