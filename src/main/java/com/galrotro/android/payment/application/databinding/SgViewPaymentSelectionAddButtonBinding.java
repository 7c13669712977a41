/*
 * Binds the add-payment-method layout. bind looks up the required GalroTroButton under the given
 * root view and keeps both as final fields. AddPaymentMethodViewModel_ reads
 * addPaymentMethodButton from its view's binding to attach the click handler.
 */
package com.galrotro.android.payment.application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.payment.application.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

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

  @NonNull
  public static SgViewPaymentSelectionAddButtonBinding bind(@NonNull View rootView) {
    int id = R.id.add_payment_method_button;
    GalroTroButton addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
    // If no child has this id, the exception names the missing resource rather than returning a
    // binding with a null button; the root is kept as a plain View, with no cast.
    if (addPaymentMethodButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgViewPaymentSelectionAddButtonBinding(rootView, addPaymentMethodButton);
  }
}
