/*
 * Holds typed references to the add or edit payment method screen: billing address, card entry and
 * its wrapper, loading overlay, state container, scroll container, error text, default checkbox
 * and the two action buttons. inflate builds the tree and hands the root to bind, which looks up
 * all ten children by id in a fixed order and then builds the holder. If any of them is missing,
 * bind throws a NullPointerException naming the first missing id, and the remaining views are not
 * looked up. getRoot returns the root frame cast by bind, which callers attach to a screen.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.ui.widgets.CheckoutScrollView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.view.paymentcard.ui.PaymentCardView;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentPaymentMethodsAddEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BillingAddressView billingAddress;

  @NonNull
  public final GalroTroButton cancel;

  @NonNull
  public final PaymentCardView creditCard;

  @NonNull
  public final GalroTroTextInputLayout creditCardWrap;

  /**
   * This is a child found by id, distinct from the private root even though both are frames.
   */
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
    this.rootView = rootView;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while attach is false, so the view is only added by the
    // addView below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_methods_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsAddEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; for example, if
    // the card view is absent, id is the credit card id and the wrapper and later views are never
    // searched for.
    missingId: {
      id = R.id.billing_address;
      // The lookup result is assigned to the declared type, so a view with this id but another
      // class fails here with ClassCastException rather than with the missing-id message.
      BillingAddressView billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }

      id = R.id.cancel;
      GalroTroButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.credit_card;
      PaymentCardView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.credit_card_wrap;
      GalroTroTextInputLayout creditCardWrap = ViewBindings.findChildViewById(rootView, id);
      if (creditCardWrap == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msv;
      MultiStateViewV2 msv = ViewBindings.findChildViewById(rootView, id);
      if (msv == null) {
        break missingId;
      }

      id = R.id.save_payment;
      GalroTroButton savePayment = ViewBindings.findChildViewById(rootView, id);
      if (savePayment == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CheckoutScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_error_view;
      GalroTroTextView sectionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (sectionErrorView == null) {
        break missingId;
      }

      id = R.id.set_as_default;
      GalroTroCheckBox setAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefault == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a frame throws
      // ClassCastException, not the missing-view exception.
      return new FragmentPaymentMethodsAddEditBinding((FrameLayout) rootView, billingAddress, cancel,
          creditCard, creditCardWrap, loading, msv, savePayment, scrollView, sectionErrorView,
          setAsDefault);
    }
    // The full resource name in the message identifies which of the ten ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
