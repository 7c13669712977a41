package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutCheckoutApiVersion

 * Which version of the Checkout API was used in this action.
*/
public enum TsmEnumCheckoutCheckoutApiVersion {
  /**
   * Constants start with "_" because Java identifiers cannot begin with a digit or contain dots.
   * _1_0 serializes as "1.0".
   */
  _1_0("1.0"),
  _2_0("2.0");

  public final String serializedName;

  TsmEnumCheckoutCheckoutApiVersion(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
