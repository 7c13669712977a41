/*
 * Six constants, each holding the lowercase string that toString returns; NAV_BAR_BUTTON prints
 * nav_bar_button and PUBLIC_SALE prints public_sale.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoEditUiOrigin {
  NAV_BAR_BUTTON("nav_bar_button"),
  ONBOARDING("onboarding"),
  PAID_TRANSFER("paid_transfer"),
  PUBLIC_SALE("public_sale"),
  SETTINGS("settings"),
  TRANSFER("transfer");

  public final String serializedName;

  TsmEnumUserIdInfoEditUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
