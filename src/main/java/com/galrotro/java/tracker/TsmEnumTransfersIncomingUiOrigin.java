/*
 * Pairs each constant with a lowercase string that toString returns; MY_TICKETS prints my_tickets.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersIncomingUiOrigin {
  MY_TICKETS("my_tickets"),
  STANDALONE("standalone");

  public final String serializedName;

  TsmEnumTransfersIncomingUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
