package com.galrotro.paymentmethodsui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.paymentmethodsui.AffirmPaymentOptionView;

/**
 * Binding that exposes the selection radio button of the Affirm payment row.
 */
public final class AffirmPaymentMethodBinding implements ViewBinding {

  @NonNull
  public final MaterialRadioButton radioSelection;

  public AffirmPaymentMethodBinding(@NonNull AffirmPaymentOptionView rootView,
      @NonNull GalroTroTextView textTitle, @NonNull MaterialRadioButton radioSelection) {
    this.radioSelection = radioSelection;
  }
}
