/*
 * Four constants, each holding the lowercase string that toString yields; LISTING_DETAIL, for
 * example, prints listing_detail.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTrustSignalLearnMoreUiOrigin {
  CHECKOUT("checkout"),
  EVENT("event"),
  LISTING_DETAIL("listing_detail"),
  PERFORMER("performer");

  public final String serializedName;

  TsmEnumTrustSignalLearnMoreUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
