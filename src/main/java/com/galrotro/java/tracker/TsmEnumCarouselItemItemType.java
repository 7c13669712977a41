package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCarouselItemItemType

 * Type of carousel item displayed
*/
public enum TsmEnumCarouselItemItemType {
  /**
   * Same constants and values as TsmEnumCarouselItemType, but the two types are not
   * interchangeable.
   */
  EXPAND_BUTTON("expand_button"),
  UPGRADE_MAP("upgrade_map");

  public final String serializedName;

  TsmEnumCarouselItemItemType(final String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Yields the serialized value, e.g. "upgrade_map", while name() still gives "UPGRADE_MAP".
   */
  @Override
  public String toString() {
    return this.serializedName;
  }
}
