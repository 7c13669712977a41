/*
 * Holds five views as final public fields, four GalroTroTextView and one LinearLayout, all set by
 * the constructor; nothing here inflates a layout or looks views up by id, so the caller must pass
 * them in the right order.
 */
package com.galrotro.event.view.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.event.ui.listing.ListingFiltersPriceView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingFiltersPriceBinding {
  @NonNull
  public final GalroTroTextView averagePriceText;

  @NonNull
  public final GalroTroTextView maxPriceText;

  /**
   * The only field whose type differs from the other four, so it is the one argument the compiler
   * can check by type.
   */
  @NonNull
  public final LinearLayout minMaxContainer;

  @NonNull
  public final GalroTroTextView minPriceText;

  @NonNull
  public final GalroTroTextView noHistogramListings;

  /**
   * The root must be a ListingFiltersPriceView. Four GalroTroTextView arguments share a type, so
   * their order decides the field mapping.
   */
  public ViewListingFiltersPriceBinding(@NonNull ListingFiltersPriceView rootView,
      @NonNull GalroTroTextView averagePriceText, @NonNull GalroTroTextView maxPriceText,
      @NonNull LinearLayout minMaxContainer, @NonNull GalroTroTextView minPriceText,
      @NonNull GalroTroTextView noHistogramListings, @NonNull SgComposeView priceHistogram) {
    this.averagePriceText = averagePriceText;
    this.maxPriceText = maxPriceText;
    this.minMaxContainer = minMaxContainer;
    this.minPriceText = minPriceText;
    this.noHistogramListings = noHistogramListings;
  }
}
