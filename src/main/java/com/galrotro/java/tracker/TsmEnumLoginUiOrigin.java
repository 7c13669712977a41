/*
 * Lists the app areas a login flow was started from, from checkout and settings to onboarding,
 * OAuth and OIDC, each holding the serialized string that toString returns for tracking.
 */
package com.galrotro.java.tracker;

/**
 * Area of app that this login was triggered from
 */
public enum TsmEnumLoginUiOrigin {
    ACCOUNT_MANAGER("account_manager"),
    AM_CHECKOUT("am_checkout"),
    ASK("ask"),
    BROWSE("browse"),
    CATEGORY("category"),
    CHECKOUT("checkout"),
    CHECKOUT_PROMOCODE("checkout_promocode"),
    DRAWER("drawer"),
    EVENT("event"),
    EVENT_PRE_ONSALE("event_pre_onsale"),
    EVENT_TRACK("event_track"),
    FORGOT_PASSWORD("forgot_password"),
    GLOBAL("global"),
    HELP_CENTER("help_center"),
    HOME("home"),
    HOME_SIDEBAR("home_sidebar"),
    /**
     * This value and TEAM_SELECTION_PAGE use hyphens where the rest use underscores, so
     * lowercasing name() does not reproduce them; read serializedName instead.
     */
    LINKING_IN_PROGRESS_PAGE("linking-in-progress-page"),
    LIST("list"),
    MY_TICKETS("my_tickets"),
    NAV_BAR_BUTTON("nav_bar_button"),
    NAV_BAR_TRACK_TICKETS("nav_bar_track_tickets"),
    OAUTH("oauth"),
    OIDC("oidc"),
    ONBOARDING("onboarding"),
    PARTIES_INVITE("parties_invite"),
    PERFORMER("performer"),
    POST_GUEST_CHECKOUT("post_guest_checkout"),
    PROMOCODE_LANDING_PAGE("promocode_landing_page"),
    SETTINGS("settings"),
    SETTINGS_PROMOCODE("settings_promocode"),
    SPOTIFY_INTEGRATION_CTA("spotify_integration_cta"),
    TEAM_SELECTION_PAGE("team-selection-page"),
    TRACKING("tracking"),
    TRANSFER("transfer"),
    VENUE("venue");

    /**
     * Set once for each constant and equal to the literal given in its declaration.
     */
    public final String serializedName;

    TsmEnumLoginUiOrigin(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
