/*
 * Twenty-nine constants, each constructed with the string that toString returns. Most of these
 * strings are the constant name in lowercase with underscores, but two use hyphens. Because of
 * those two, lowercasing name() does not reproduce every serialized name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginItemUiOrigin {
  ACCOUNT_MANAGER("account_manager"),
  BROWSE("browse"),
  CATEGORY("category"),
  CHECKOUT("checkout"),
  CHECKOUT_PROMOCODE("checkout_promocode"),
  DRAWER("drawer"),
  EVENT("event"),
  EVENT_PRE_ONSALE("event_pre_onsale"),
  EVENT_TRACK("event_track"),
  FORGOT_PASSWORD("forgot_password"),
  HELP_CENTER("help_center"),
  HOME("home"),
  HOME_SIDEBAR("home_sidebar"),
  /**
   * The serialized form uses hyphens, so it reads linking-in-progress-page, while
   * name().toLowerCase() would give linking_in_progress_page.
   */
  LINKING_IN_PROGRESS_PAGE("linking-in-progress-page"),
  LIST("list"),
  MY_TICKETS("my_tickets"),
  NAV_BAR_BUTTON("nav_bar_button"),
  NAV_BAR_TRACK_TICKETS("nav_bar_track_tickets"),
  ONBOARDING("onboarding"),
  PARTIES_INVITE("parties_invite"),
  PERFORMER("performer"),
  PROMOCODE_LANDING_PAGE("promocode_landing_page"),
  SETTINGS("settings"),
  SETTINGS_PROMOCODE("settings_promocode"),
  SPOTIFY_INTEGRATION_CTA("spotify_integration_cta"),
  /**
   * Also hyphenated, as team-selection-page, unlike the underscore style of the constants around
   * it.
   */
  TEAM_SELECTION_PAGE("team-selection-page"),
  TRACKING("tracking"),
  TRANSFER("transfer"),
  VENUE("venue");

  public final String serializedName;

  TsmEnumUserLoginItemUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
