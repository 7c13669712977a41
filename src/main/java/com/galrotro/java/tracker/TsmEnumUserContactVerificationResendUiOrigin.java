/*
 * Seven constants, each built with a lowercase string that toString returns; PAID_TRANSFER prints
 * paid_transfer.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserContactVerificationResendUiOrigin {
  MY_TICKETS("my_tickets"),
  NAV_BAR_BUTTON("nav_bar_button"),
  PAID_TRANSFER("paid_transfer"),
  POST_PURCHASE("post_purchase"),
  PUBLIC_SALE("public_sale"),
  SETTINGS("settings"),
  TRANSFER("transfer");

  /**
   * Fixed per constant at construction; Enum.valueOf ignores it and matches only name().
   */
  public final String serializedName;

  TsmEnumUserContactVerificationResendUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
