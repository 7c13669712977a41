/*
 * Two constants, PASS and TICKET, each printed through toString as its lowercase serialized name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersTicketType {
  PASS("pass"),
  TICKET("ticket");

  public final String serializedName;

  TsmEnumTransfersTicketType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
