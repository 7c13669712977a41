/*
 * General UI origins for user tracking, each constant carrying a snake_case string kept in
 * serializedName and returned by toString. This list differs from the tickets-specific origin
 * enums: only some names, such as BROWSE and MY_TICKETS, appear in both.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserUiOrigin {
  ACCOUNT_SETTINGS("account_settings"),
  BROWSE("browse"),
  BROWSE_SEARCH("browse_search"),
  CHECKOUT("checkout"),
  EVENT("event"),
  EVENT_FILTERS("event_filters"),
  EVENT_INFO("event_info"),
  EVENT_TICKETS("event_tickets"),
  INITIAL_ONBOARDING("initial_onboarding"),
  LISTING_DETAIL("listing_detail"),
  LOGIN("login"),
  LOTTERY("lottery"),
  MODAL("modal"),
  MY_TICKETS("my_tickets"),
  MY_TICKETS_TICKET("my_tickets_ticket"),
  ONBOARDING("onboarding"),
  PAID_TRANSFER("paid_transfer"),
  PERFORMER("performer"),
  POST_PURCHASE("post_purchase"),
  REFERRAL_INVITES("referral_invites"),
  REGISTER("register"),
  RESALE_FLOW("resale_flow"),
  SEARCH("search"),
  SELL_LANDING("sell_landing"),
  SELL_TICKETS("sell_tickets"),
  SETTINGS("settings"),
  SETTINGS_PROMOCODE("settings_promocode"),
  TAB_SEARCH("tab_search"),
  TICKETS("tickets"),
  TRACKING("tracking"),
  TRACKING_DASHBOARD("tracking_dashboard"),
  TRANSFER("transfer"),
  VENUE("venue"),
  ;

  /**
   * Wire value for the constant, fixed by the constructor and readable directly because it is
   * public.
   */
  public final String serializedName;

  TsmEnumUserUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Returning serializedName makes String.valueOf(SETTINGS_PROMOCODE) yield settings_promocode.
   * Code that parses this text back must compare against serializedName, not name().
   */
  @Override
  public String toString() {
    return serializedName;
  }
}
