/*
 * Defines the two page values for transfer items, each holding the lowercase string used when it
 * is serialized.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersItemPageType {
  EVENT_TICKETS("event_tickets"),
  TRANSFER_INITIATION("transfer_initiation");

  public final String serializedName;

  TsmEnumTransfersItemPageType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    // Returns the serialized name rather than the constant name, so EVENT_TICKETS prints as
    // event_tickets.
    return this.serializedName;
  }
}
