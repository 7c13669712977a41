/*
 * Six constants built with lowercase strings; toString returns the stored string, so ONBOARDING
 * prints onboarding.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoUiOrigin {
  NAV_BAR_BUTTON("nav_bar_button"),
  ONBOARDING("onboarding"),
  PAID_TRANSFER("paid_transfer"),
  PUBLIC_SALE("public_sale"),
  SETTINGS("settings"),
  TRANSFER("transfer");

  public final String serializedName;

  TsmEnumUserIdInfoUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
