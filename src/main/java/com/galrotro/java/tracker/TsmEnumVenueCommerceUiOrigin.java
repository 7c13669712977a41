/*
 * Entry points for a commerce order, four constants whose toString returns the stored lowercase
 * serializedName, e.g. event_tickets.
 */
package com.galrotro.java.tracker;

/**
 * The entry point for a commerce order
 */
public enum TsmEnumVenueCommerceUiOrigin {
  BROWSE("browse"),
  EVENT_TICKETS("event_tickets"),
  MY_TICKETS("my_tickets"),
  NOTIFICATION("notification"),
  ;

  public final String serializedName;

  TsmEnumVenueCommerceUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
