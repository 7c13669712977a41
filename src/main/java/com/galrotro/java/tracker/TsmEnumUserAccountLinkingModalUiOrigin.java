/*
 * Five constants whose constructor stores a lowercase string; toString hands that string back, so
 * ADD_TICKETS prints add_tickets.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingModalUiOrigin {
  ADD_TICKETS("add_tickets"),
  CONNECTED_ACCOUNTS("connected_accounts"),
  EVENT_TICKETS("event_tickets"),
  MY_TICKETS("my_tickets"),
  MY_TICKETS_EMPTY_STATE("my_tickets_empty_state");

  public final String serializedName;

  TsmEnumUserAccountLinkingModalUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Declared final, so no constant body can override it, and every constant prints its
   * serializedName.
   */
  @Override
  public final String toString() {
    return serializedName;
  }
}
