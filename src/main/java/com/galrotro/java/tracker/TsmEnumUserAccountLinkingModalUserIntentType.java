/*
 * Two constants, printed via toString as buyer and seller instead of their upper-case names.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingModalUserIntentType {
  BUYER("buyer"),
  SELLER("seller");

  public final String serializedName;

  TsmEnumUserAccountLinkingModalUserIntentType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
