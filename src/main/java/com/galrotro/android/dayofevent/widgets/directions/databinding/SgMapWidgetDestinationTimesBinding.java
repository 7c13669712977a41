package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Holds an image, text and button for each of the car, transit and walking modes. Every view is
 * non-null.
 */
public final class SgMapWidgetDestinationTimesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton carButton;

  @NonNull
  public final ImageView imageCar;

  @NonNull
  public final ImageView imageTransit;

  @NonNull
  public final ImageView imageWalking;

  @NonNull
  public final TextView textCar;

  @NonNull
  public final TextView textTransit;

  @NonNull
  public final TextView textWalking;

  @NonNull
  public final GalroTroButton transitButton;

  @NonNull
  public final GalroTroButton walkingButton;

  /**
   * Arguments are grouped by kind, not by mode, so keep the order in step with the field list.
   */
  public SgMapWidgetDestinationTimesBinding(@NonNull View rootView,
      @NonNull GalroTroButton carButton, @NonNull ImageView imageCar,
      @NonNull ImageView imageTransit, @NonNull ImageView imageWalking, @NonNull TextView textCar,
      @NonNull TextView textTransit, @NonNull TextView textWalking,
      @NonNull GalroTroButton transitButton, @NonNull GalroTroButton walkingButton) {
    this.rootView = rootView;
    this.carButton = carButton;
    this.imageCar = imageCar;
    this.imageTransit = imageTransit;
    this.imageWalking = imageWalking;
    this.textCar = textCar;
    this.textTransit = textTransit;
    this.textWalking = textWalking;
    this.transitButton = transitButton;
    this.walkingButton = walkingButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
