/*
 * Seat view modes whose toString returns the capitalised wire value, so COMPACT prints as
 * "Compact", not "COMPACT".
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersSeatViewMode {
  CLASSIC("Classic"),
  COMPACT("Compact");

  public final String serializedName;

  TsmEnumTransfersSeatViewMode(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
