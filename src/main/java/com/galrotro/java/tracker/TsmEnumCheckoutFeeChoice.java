package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutFeeChoice

 * User's chosen fee display setting
*/
public enum TsmEnumCheckoutFeeChoice {
  /**
   * Serialized values are the constant names in lowercase, e.g. HIDE_FEES serializes as
   * "hide_fees".
   */
  HIDE_FEES("hide_fees"),
  SHOW_FEES("show_fees");

  public final String serializedName;

  TsmEnumCheckoutFeeChoice(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
