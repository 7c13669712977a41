/*
 * Binds the confirm-payment-method layout. bind looks up the required GalroTroButton under the
 * given root view and keeps both as final fields. ConfirmPaymentMethodViewModel_ reads
 * confirmPaymentMethodButton from its view's binding to set its click handler, text, tint and
 * enabled state.
 */
package com.galrotro.android.payment.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.payment.application.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgViewPaymentSelectionConfirmButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton confirmPaymentMethodButton;

  public SgViewPaymentSelectionConfirmButtonBinding(@NonNull View rootView,
      @NonNull GalroTroButton confirmPaymentMethodButton) {
    this.rootView = rootView;
    this.confirmPaymentMethodButton = confirmPaymentMethodButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPaymentSelectionConfirmButtonBinding bind(@NonNull View rootView) {
    int id = R.id.confirm_payment_method_button;
    GalroTroButton confirmPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
    // A missing button makes bind throw with the resource name of the id it searched for, so no
    // binding with a null field is ever returned.
    if (confirmPaymentMethodButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgViewPaymentSelectionConfirmButtonBinding(rootView, confirmPaymentMethodButton);
  }
}
