/*
 * Five constants mapped to lowercase text; TsmCheckoutPay writes the chosen one's serializedName
 * under checkout_type, so APPLE_PAY is sent as "apple_pay".
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutCheckoutType

 * Type of checkout flow
*/
public enum TsmEnumCheckoutCheckoutType {
  AFFIRM("affirm"),
  APPLE_PAY("apple_pay"),
  CHECKOUT("checkout"),
  GOOGLE_PAY("google_pay"),
  PAYPAL("paypal");

  public final String serializedName;

  TsmEnumCheckoutCheckoutType(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
