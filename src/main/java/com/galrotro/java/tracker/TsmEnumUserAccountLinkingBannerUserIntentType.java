/*
 * Two constants whose toString returns the stored serialized name, so BUYER prints buyer and
 * SELLER prints seller.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingBannerUserIntentType {
  BUYER("buyer"),
  SELLER("seller");

  public final String serializedName;

  TsmEnumUserAccountLinkingBannerUserIntentType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
