/*
 * Fixed set of UI-origin values for a user-tickets activity, each pairing a constant with the
 * lowercase snake_case string that stands for it on the wire. Each constant hands its string to
 * the constructor, which keeps it in serializedName. toString returns that string, so
 * String.valueOf or concatenation gives the wire value rather than the constant name. The
 * constants and strings are the same, one for one, as those in TsmEnumUserTicketsUiOrigin.
 */
package com.galrotro.java.tracker;

/**
 * The UI origin of the user
 */
public enum TsmEnumUserTicketsActivityUiOrigin {
  ACCOUNT_MANAGER("account_manager"),
  ACTIVITY_DELIST_CONFIRM("activity_delist_confirm"),
  ACTIVITY_LISTING("activity_listing"),
  ACTIVITY_PURCHASE("activity_purchase"),
  ACTIVITY_SELLING("activity_selling"),
  ACTIVITY_TAB("activity_tab"),
  ACTIVITY_TRANSFER("activity_transfer"),
  ACTIVITY_USER_INGESTION("activity_user_ingestion"),
  BROWSE("browse"),
  CANCEL("cancel"),
  CHANGE("change"),
  CLAIM("claim"),
  EVENT_TICKET_DRAWER_SELL("event_ticket_drawer_sell"),
  EVENT_TICKET_DRAWER_TRANSFER("event_ticket_drawer_transfer"),
  EVENT_TICKET_DRAWER_VIEW("event_ticket_drawer_view"),
  EVENT_TICKET_EXPANDED("event_ticket_expanded"),
  EVENT_TICKETS("event_tickets"),
  GHOST_TICKETS("ghost_tickets"),
  INVITE("invite"),
  LEAVE("leave"),
  LIVE_ACTIVITY("live_activity"),
  LOGGED_IN("logged_in"),
  LOGGED_OUT("logged_out"),
  MANAGE("manage"),
  MANAGE_ASSIGN("manage_assign"),
  MLB_DIRECT_CONNECT("mlb_direct_connect"),
  MY_TICKETS("my_tickets"),
  NO_UNCLAIMED("no_unclaimed"),
  NOTIFICATION("notification"),
  ORDER_CONFIRMATION("order_confirmation"),
  PARTIES_ACKNOWLEDGEMENTS("parties_acknowledgements"),
  PARTIES_CLAIM("parties_claim"),
  PARTIES_CREATION("parties_creation"),
  PARTIES_DETAILS("parties_details"),
  PARTIES_GUEST_OVERVIEW("parties_guest_overview"),
  PARTIES_HOST_OVERVIEW("parties_host_overview"),
  PARTIES_INCOMING("parties_incoming"),
  PARTIES_INVITE("parties_invite"),
  PARTIES_MANAGE("parties_manage"),
  PARTIES_REMOVE("parties_remove"),
  PARTIES_SELL_CONFIRM("parties_sell_confirm"),
  REMOVE("remove"),
  REMOVE_CONFIRM("remove_confirm"),
  RESERVE("reserve"),
  SEND_MODAL("send_modal"),
  SEND_TICKETS("send_tickets"),
  TICKET_FACE("ticket_face"),
  /**
   * The lone semicolon closes the constant list so the field and constructor can follow. The
   * trailing comma before it lets a new constant be appended on a single line.
   */
  ;

  /**
   * Wire string for the constant. It is public and final, set once by the constructor, so callers
   * may read it directly instead of going through toString.
   */
  public final String serializedName;

  TsmEnumUserTicketsActivityUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Returns serializedName instead of name(), so LOGGED_IN prints as logged_in. Enum.valueOf still
   * expects the upper-case constant name, not this string.
   */
  @Override
  public String toString() {
    return serializedName;
  }
}
