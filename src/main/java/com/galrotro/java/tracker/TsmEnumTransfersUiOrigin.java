/*
 * Defines the six ways a user can enter the transfers flow, from checkout to standalone, each
 * holding the lowercase string used when it is serialized.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersUiOrigin {
  CHECKOUT("checkout"),
  EVENT_TICKET_EXPANDED("event_ticket_expanded"),
  EVENT_TICKETS("event_tickets"),
  IMESSAGE("imessage"),
  NOTIFICATION("notification"),
  STANDALONE("standalone");

  public final String serializedName;

  TsmEnumTransfersUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    // Returns the serialized name, so IMESSAGE prints as imessage.
    return this.serializedName;
  }
}
