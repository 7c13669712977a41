package com.galrotro.java.tracker;

/**
 * Enum of two payment types, each mapped to a serialized name that toString() returns, so
 * CREDIT_CARD becomes credit_card wherever it is turned into a string.
 */
public enum TsmEnumEventListingCheckoutPaymentType {

  /** Apple Pay */
  APPLE_PAY("apple_pay"),

  /** Credit card */
  CREDIT_CARD("credit_card"),
  ;

  public final String serializedName;

  private TsmEnumEventListingCheckoutPaymentType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
