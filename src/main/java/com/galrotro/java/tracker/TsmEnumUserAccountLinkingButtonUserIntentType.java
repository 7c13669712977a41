/*
 * BUYER and SELLER, each printed by toString as buyer or seller from the field the constructor
 * sets.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingButtonUserIntentType {
  BUYER("buyer"),
  SELLER("seller");

  public final String serializedName;

  TsmEnumUserAccountLinkingButtonUserIntentType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
