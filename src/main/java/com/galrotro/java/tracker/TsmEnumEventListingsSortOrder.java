/*
 * Sort directions whose toString returns the lowercase wire value, so String.valueOf(ASC) gives
 * "asc", not "ASC".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingsSortOrder {
  ASC("asc"),
  DESC("desc");

  public final String serializedName;

  TsmEnumEventListingsSortOrder(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
