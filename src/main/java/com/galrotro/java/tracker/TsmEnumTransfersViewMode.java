/*
 * Transfer view modes whose toString returns the camel-case wire value, for example ACCOUNTMANAGER
 * prints as "AccountManager".
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersViewMode {
  ACCOUNTMANAGER("AccountManager"),

  CLASSIC("Classic"),
  COMPACT("Compact");

  public final String serializedName;

  TsmEnumTransfersViewMode(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
