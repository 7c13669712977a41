/*
 * Five constants, each storing at construction a lowercase string that toString returns;
 * MY_TICKETS_EMPTY_STATE prints my_tickets_empty_state.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingBannerUiOrigin {
  ADD_TICKETS("add_tickets"),
  CONNECTED_ACCOUNTS("connected_accounts"),
  EVENT_TICKETS("event_tickets"),
  MY_TICKETS("my_tickets"),
  MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

  /**
   * Set once per constant and public, so callers can read it directly without going through
   * toString.
   */
  public final String serializedName;

  TsmEnumUserAccountLinkingBannerUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
