package com.galrotro.android.view.paymentcard.databinding;

import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.view.paymentcard.ui.PaymentCardView;

/**
 * Holds the child views of a PaymentCardView: card number, expiry month and year, verification and
 * postal code fields, plus the icons and view switcher.
 */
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
}
