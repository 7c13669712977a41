/*
 * Binds one payment option row. bind resolves five required child views (an icon, a more-options
 * image, a radio button and two text views) and stores them with the root in final fields. The
 * lookups run in a fixed order and stop at the first view that is missing.
 */
package com.galrotro.android.payment.application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.payment.application.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewPaymentSelectionOptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final GalroTroTextView textLastFour;

  @NonNull
  public final GalroTroTextView textNameAndExpiry;

  public SgViewPaymentSelectionOptionBinding(@NonNull View rootView,
      @NonNull ImageView imageIcon, @NonNull ImageView moreOptions,
      @NonNull AppCompatRadioButton radioButton, @NonNull GalroTroTextView textLastFour,
      @NonNull GalroTroTextView textNameAndExpiry) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.moreOptions = moreOptions;
    this.radioButton = radioButton;
    this.textLastFour = textLastFour;
    this.textNameAndExpiry = textNameAndExpiry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPaymentSelectionOptionBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, so it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below; reaching the
    // return means all five views were found.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }
      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }
      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }
      id = R.id.text_last_four;
      GalroTroTextView textLastFour = ViewBindings.findChildViewById(rootView, id);
      if (textLastFour == null) {
        break missingId;
      }
      id = R.id.text_name_and_expiry;
      GalroTroTextView textNameAndExpiry = ViewBindings.findChildViewById(rootView, id);
      if (textNameAndExpiry == null) {
        break missingId;
      }
      return new SgViewPaymentSelectionOptionBinding(rootView, imageIcon, moreOptions, radioButton,
          textLastFour, textNameAndExpiry);
    }
    // Example: if image_icon is found but more_options is not, the break leaves id as
    // R.id.more_options and the message names that resource. When several views are missing, only
    // the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
