/*
 * Holds typed references to the nine child views of the payment card form whose root is a
 * PaymentCardView. bind looks each child up by id and passes them in a fixed order to the
 * constructor, which keeps them in public final fields for callers to read.
 */
package com.galrotro.android.view.paymentcard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.view.paymentcard.ui.PaymentCardView;

public final class PcvViewPaymentCardBinding {
  public final GalroTroEditText pcvCardExpirationMonth;

  public final GalroTroEditText pcvCardExpirationYear;

  public final ImageView pcvCardIcon;

  public final ImageView pcvCardIconAnimatingIn;

  public final GalroTroEditText pcvCardNumber;

  public final GalroTroTextView pcvCardPart;

  public final GalroTroEditText pcvCardPostalCode;

  public final GalroTroEditText pcvCardVerification;

  public final ViewSwitcher pcvViewSwitcher;

  /**
   * Arguments are positional and many share a type, so swapping two GalroTroEditText or ImageView
   * arguments compiles but binds the wrong field. Nothing is checked for null.
   */
  public PcvViewPaymentCardBinding(PaymentCardView rootView,
      GalroTroEditText pcvCardExpirationMonth, GalroTroEditText pcvCardExpirationYear,
      ImageView pcvCardIcon, ImageView pcvCardIconAnimatingIn, GalroTroEditText pcvCardNumber,
      GalroTroTextView pcvCardPart, GalroTroEditText pcvCardPostalCode,
      GalroTroEditText pcvCardVerification, ViewSwitcher pcvViewSwitcher) {
    this.pcvCardExpirationMonth = pcvCardExpirationMonth;
    this.pcvCardExpirationYear = pcvCardExpirationYear;
    this.pcvCardIcon = pcvCardIcon;
    this.pcvCardIconAnimatingIn = pcvCardIconAnimatingIn;
    this.pcvCardNumber = pcvCardNumber;
    this.pcvCardPart = pcvCardPart;
    this.pcvCardPostalCode = pcvCardPostalCode;
    this.pcvCardVerification = pcvCardVerification;
    this.pcvViewSwitcher = pcvViewSwitcher;
  }

  /**
   * Binds the children that pcv_view_payment_card inflated into [rootView], looked up by id.
   */
  public static PcvViewPaymentCardBinding bind(View rootView) {
    // Java evaluates these arguments left to right, so the cast of rootView fails with
    // ClassCastException before any lookup. Each generic findViewById result is then cast to its
    // parameter type, so a view of the wrong class also throws, while a missing id gives null,
    // which is stored as is.
    return new PcvViewPaymentCardBinding((PaymentCardView) rootView,
        rootView.findViewById(R.id.pcv_card_expiration_month),
        rootView.findViewById(R.id.pcv_card_expiration_year),
        rootView.findViewById(R.id.pcv_card_icon),
        rootView.findViewById(R.id.pcv_card_icon_animating_in),
        rootView.findViewById(R.id.pcv_card_number),
        rootView.findViewById(R.id.pcv_card_part),
        rootView.findViewById(R.id.pcv_card_postal_code),
        rootView.findViewById(R.id.pcv_card_verification),
        rootView.findViewById(R.id.pcv_view_switcher));
  }
}
