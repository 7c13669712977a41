/*
 * Holds the views of the ride-request card: the LyftButton, a CardView, an image and four text
 * views for header, description, price and time estimate. bind builds the binding from a root it
 * is given; this class has no inflate method of its own.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.widgets.directions.R;

import com.lyft.lyftbutton.LyftButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgMapWidgetLyftViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Library button view, distinct from sgButtonLyft, which is a CardView.
   */
  @NonNull
  public final LyftButton buttonLyft;

  @NonNull
  public final GalroTroTextView getARideText;

  @NonNull
  public final ImageView imageLyft;

  @NonNull
  public final GalroTroTextView priceText;

  @NonNull
  public final CardView sgButtonLyft;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textHeader;

  @NonNull
  public final GalroTroTextView timeEstimate;

  /**
   * Each GalroTroTextView argument is stored in the field of the same name, so swapping same-typed
   * arguments would compile unnoticed.
   */
  public SgMapWidgetLyftViewBinding(@NonNull View rootView, @NonNull LyftButton buttonLyft,
      @NonNull GalroTroTextView getARideText, @NonNull ImageView imageLyft,
      @NonNull GalroTroTextView priceText, @NonNull CardView sgButtonLyft,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textHeader,
      @NonNull GalroTroTextView timeEstimate) {
    this.rootView = rootView;
    this.buttonLyft = buttonLyft;
    this.getARideText = getARideText;
    this.imageLyft = imageLyft;
    this.priceText = priceText;
    this.sgButtonLyft = sgButtonLyft;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.timeEstimate = timeEstimate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks the ride card's views up under rootView, which already holds the inflated layout.
   */
  @NonNull
  public static SgMapWidgetLyftViewBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to its parameter type, so a view of the wrong type under an
    // id throws ClassCastException, while a missing id passes null through unchanged. The five
    // GalroTroTextView slots differ only by position here.
    return new SgMapWidgetLyftViewBinding(rootView,
        (LyftButton) rootView.findViewById(R.id.button_lyft),
        (GalroTroTextView) rootView.findViewById(R.id.get_a_ride_text),
        (ImageView) rootView.findViewById(R.id.image_lyft),
        (GalroTroTextView) rootView.findViewById(R.id.price_text),
        (CardView) rootView.findViewById(R.id.sg_button_lyft),
        (GalroTroTextView) rootView.findViewById(R.id.text_description),
        (GalroTroTextView) rootView.findViewById(R.id.text_header),
        (GalroTroTextView) rootView.findViewById(R.id.time_estimate));
  }
}
