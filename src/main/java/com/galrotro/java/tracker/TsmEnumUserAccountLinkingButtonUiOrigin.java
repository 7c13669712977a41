/*
 * The same five constants and strings as the banner origin enum, each returned by toString;
 * EVENT_TICKETS prints event_tickets.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingButtonUiOrigin {
  ADD_TICKETS("add_tickets"),
  CONNECTED_ACCOUNTS("connected_accounts"),
  EVENT_TICKETS("event_tickets"),
  MY_TICKETS("my_tickets"),
  MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

  /**
   * Enum.valueOf matches name(), not this field, so valueOf("my_tickets") throws
   * IllegalArgumentException.
   */
  public final String serializedName;

  TsmEnumUserAccountLinkingButtonUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
