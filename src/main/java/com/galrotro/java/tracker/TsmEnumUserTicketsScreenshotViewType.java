package com.galrotro.java.tracker;

/**
 * The view of tickets the user is in when viewing the ticket
 */
public enum TsmEnumUserTicketsScreenshotViewType {
  EVENT_TICKETS("event_tickets"),
  FULL_SCREEN_TICKETS("full_screen_tickets"),
  ;

  /**
   * Serialized value returned by toString, so FULL_SCREEN_TICKETS prints as "full_screen_tickets".
   */
  public final String serializedName;

  TsmEnumUserTicketsScreenshotViewType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
