/*
 * Two constants whose serializedName and toString give the lowercase form, so UPGRADE_MAP gives
 * "upgrade_map"; Enum.valueOf still expects the constant name.
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCarouselItemType

*/
public enum TsmEnumCarouselItemType {
  EXPAND_BUTTON("expand_button"),
  UPGRADE_MAP("upgrade_map");

  public final String serializedName;

  TsmEnumCarouselItemType(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
