/*
 * Two constants whose serializedName, also returned by toString, is the lowercase name: CHECKOUT
 * gives "checkout", which Enum.valueOf would not accept.
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCarouselItemUiOrigin

*/
public enum TsmEnumCarouselItemUiOrigin {
  CHECKOUT("checkout"),
  UPGRADE("upgrade");

  public final String serializedName;

  TsmEnumCarouselItemUiOrigin(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
