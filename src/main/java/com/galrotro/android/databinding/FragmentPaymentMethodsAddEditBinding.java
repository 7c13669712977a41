package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.ui.widgets.CheckoutScrollView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.view.paymentcard.ui.PaymentCardView;
import com.galrotro.msv2.MultiStateViewV2;

/**
 * Holds the views of the add/edit payment method form. Every field is final, so a re-inflated
 * layout needs a new binding rather than reassignment.
 */
public final class FragmentPaymentMethodsAddEditBinding {
  /**
   * The NonNull annotations are checked by tooling, not at run time, so a null passed in here is
   * stored as is.
   */
  @NonNull
  public final BillingAddressView billingAddress;

  @NonNull
  public final GalroTroButton cancel;

  @NonNull
  public final PaymentCardView creditCard;

  @NonNull
  public final GalroTroTextInputLayout creditCardWrap;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final MultiStateViewV2 msv;

  @NonNull
  public final GalroTroButton savePayment;

  @NonNull
  public final CheckoutScrollView scrollView;

  @NonNull
  public final GalroTroTextView sectionErrorView;

  @NonNull
  public final GalroTroCheckBox setAsDefault;

  /**
   * cancel and savePayment are both GalroTroButton, and loading has the same FrameLayout type as
   * rootView. A swapped pair still compiles, so callers must follow this order.
   */
  public FragmentPaymentMethodsAddEditBinding(@NonNull FrameLayout rootView,
      @NonNull BillingAddressView billingAddress, @NonNull GalroTroButton cancel,
      @NonNull PaymentCardView creditCard, @NonNull GalroTroTextInputLayout creditCardWrap,
      @NonNull FrameLayout loading, @NonNull MultiStateViewV2 msv,
      @NonNull GalroTroButton savePayment, @NonNull CheckoutScrollView scrollView,
      @NonNull GalroTroTextView sectionErrorView, @NonNull GalroTroCheckBox setAsDefault) {
    this.billingAddress = billingAddress;
    this.cancel = cancel;
    this.creditCard = creditCard;
    this.creditCardWrap = creditCardWrap;
    this.loading = loading;
    this.msv = msv;
    this.savePayment = savePayment;
    this.scrollView = scrollView;
    this.sectionErrorView = sectionErrorView;
    this.setAsDefault = setAsDefault;
  }
}
