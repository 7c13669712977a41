package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutCartCurrencyCode

 * Standard ISO 4217 currency code used to describe price
*/
public enum TsmEnumCheckoutCartCurrencyCode {
  /**
   * Serialized values equal the constant names, so name() and toString agree here.
   */
  CAD("CAD"),
  USD("USD");

  public final String serializedName;

  TsmEnumCheckoutCartCurrencyCode(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
