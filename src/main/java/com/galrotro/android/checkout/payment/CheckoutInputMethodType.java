package com.galrotro.android.checkout.payment;

/**
 * Two input methods. Any switch over this enum must handle both constants.
 */
public enum CheckoutInputMethodType {
    GOOGLE_PAY,
    GALROTRO
}
