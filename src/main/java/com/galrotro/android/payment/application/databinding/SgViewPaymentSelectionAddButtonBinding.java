package com.galrotro.android.payment.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Binding for the add-payment button view; AddPaymentMethodViewModel_ sets the click listener on
 * addPaymentMethodButton after each bind.
 */
public final class SgViewPaymentSelectionAddButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton addPaymentMethodButton;

  public SgViewPaymentSelectionAddButtonBinding(@NonNull View rootView,
      @NonNull GalroTroButton addPaymentMethodButton) {
    this.rootView = rootView;
    this.addPaymentMethodButton = addPaymentMethodButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
