package com.galrotro.android.payment.application.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for one payment option row: icon, moreOptions image, radio button, last-four text and
 * the name-and-expiry text.
 */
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

  /**
   * All six views must be non-null; the constructor only stores them and performs no view lookup.
   */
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
}
