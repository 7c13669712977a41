/*
 * Defines the three transaction item elements that can be edited (price, quantity and recipient),
 * each with its serialized string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersSummaryEditItemType {
  PRICE("price"),
  QUANTITY("quantity"),
  RECIPIENT("recipient");

  public final String serializedName;

  TsmEnumTransfersSummaryEditItemType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    // Returns the serialized name, so QUANTITY prints as quantity.
    return this.serializedName;
  }
}
