package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutCustomerStatus

 * Whether the customer is a new or existing customer
*/
public enum TsmEnumCheckoutCustomerStatus {
  /**
   * Serialized values are uppercase, matching the constant names, so name() and toString agree.
   */
  EXISTING("EXISTING"),
  NEW("NEW");

  public final String serializedName;

  TsmEnumCheckoutCustomerStatus(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
