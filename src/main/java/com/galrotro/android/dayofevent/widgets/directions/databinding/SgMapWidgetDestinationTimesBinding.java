/*
 * Binds the destination-times layout, which pairs an icon, a text and a button for each of car,
 * transit and walking. inflate attaches the layout to parent and binds parent as the root; bind
 * checks every view and fails with a message naming the first one it cannot find.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroButton;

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

  /**
   * parent is checked explicitly because the layout is attached into it and it becomes the
   * binding's root; a null parent fails here with the message "parent" before anything is
   * inflated.
   */
  @NonNull
  public static SgMapWidgetDestinationTimesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_map_widget_destination_times, parent);
    return bind(parent);
  }

  @NonNull
  public static SgMapWidgetDestinationTimesBinding bind(@NonNull View rootView) {
    // id always holds the resource being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each lookup assigns id first and breaks out of this block on null, skipping the constructor.
    // Example: if car_button and image_car are found but image_transit is not, the break leaves id
    // set to R.id.image_transit and the exception below names that resource.
    missingId: {
      id = R.id.car_button;
      // ViewBindings.findChildViewById searches rootView's children, not rootView itself.
      GalroTroButton carButton = ViewBindings.findChildViewById(rootView, id);
      if (carButton == null) {
        break missingId;
      }

      id = R.id.image_car;
      ImageView imageCar = ViewBindings.findChildViewById(rootView, id);
      if (imageCar == null) {
        break missingId;
      }

      id = R.id.image_transit;
      ImageView imageTransit = ViewBindings.findChildViewById(rootView, id);
      if (imageTransit == null) {
        break missingId;
      }

      id = R.id.image_walking;
      ImageView imageWalking = ViewBindings.findChildViewById(rootView, id);
      if (imageWalking == null) {
        break missingId;
      }

      id = R.id.text_car;
      TextView textCar = ViewBindings.findChildViewById(rootView, id);
      if (textCar == null) {
        break missingId;
      }

      id = R.id.text_transit;
      TextView textTransit = ViewBindings.findChildViewById(rootView, id);
      if (textTransit == null) {
        break missingId;
      }

      id = R.id.text_walking;
      TextView textWalking = ViewBindings.findChildViewById(rootView, id);
      if (textWalking == null) {
        break missingId;
      }

      id = R.id.transit_button;
      GalroTroButton transitButton = ViewBindings.findChildViewById(rootView, id);
      if (transitButton == null) {
        break missingId;
      }

      id = R.id.walking_button;
      GalroTroButton walkingButton = ViewBindings.findChildViewById(rootView, id);
      if (walkingButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field is non-null.
      return new SgMapWidgetDestinationTimesBinding(rootView, carButton, imageCar, imageTransit, imageWalking, textCar, textTransit, textWalking, transitButton, walkingButton);
    }
    // getResourceName turns the numeric id into its readable resource name so the error says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
