/*
 * Listing sort keys whose toString returns the snake-case wire value, for example BEST_SEAT prints
 * as "best_seat".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingsSortType {
  BEST_SEAT("best_seat"),
  DQ("dq"),
  PRICE("price");

  public final String serializedName;

  TsmEnumEventListingsSortType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
