/*
 * Six constants, each paired with the snake_case text stored in serializedName; toString returns
 * that text, so concatenating ACTIVITY_TAB yields "activity_tab", while name() still gives
 * "ACTIVITY_TAB".
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCardUiOrigin

*/
public enum TsmEnumCardUiOrigin {
  ACTIVITY_LISTING("activity_listing"),
  ACTIVITY_PURCHASE("activity_purchase"),
  ACTIVITY_SELLING("activity_selling"),
  ACTIVITY_TAB("activity_tab"),
  ACTIVITY_TRANSFER("activity_transfer"),
  ACTIVITY_USER_INGESTION("activity_user_ingestion");

  public final String serializedName;

  TsmEnumCardUiOrigin(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
