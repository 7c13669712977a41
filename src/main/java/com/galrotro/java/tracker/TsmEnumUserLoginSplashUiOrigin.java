/*
 * Pairs each of the thirty constants with a serialized string and converts both ways: toString and
 * toSerializedName go from constant to string, and fromSerializedName goes back. The static
 * helpers handle null where plain enum calls would not: toSerializedName accepts a null value, and
 * fromSerializedName returns null on a miss, while the built-in valueOf matches constant names and
 * throws.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginSplashUiOrigin {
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
    GLOBAL("global"),
    HELP_CENTER("help_center"),
    HOME("home"),
    HOME_SIDEBAR("home_sidebar"),
    IMESSAGE("imessage"),
    LIST("list"),
    MY_TICKETS("my_tickets"),
    NAV_BAR_BUTTON("nav_bar_button"),
    OAUTH("oauth"),
    OIDC("oidc"),
    ONBOARDING("onboarding"),
    PARTIES_INVITE("parties_invite"),
    PERFORMER("performer"),
    POST_GUEST_CHECKOUT("post_guest_checkout"),
    SETTINGS("settings"),
    SETTINGS_PROMOCODE("settings_promocode"),
    SPOTIFY_INTEGRATION_CTA("spotify_integration_cta"),
    TRACKING("tracking"),
    TRANSFER("transfer"),
    VENUE("venue");

    public final String serializedName;

    TsmEnumUserLoginSplashUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }

    /** The serialized name of the given value, or null when there is none. */
    public static String toSerializedName(TsmEnumUserLoginSplashUiOrigin value) {
        return value == null ? null : value.serializedName;
    }

    /** The value whose serialized name is the given one; null for a null or unknown name. */
    public static TsmEnumUserLoginSplashUiOrigin fromSerializedName(String name) {
        // Scans the constants in declaration order and returns the first match; each call gets a
        // fresh array from values().
        for (TsmEnumUserLoginSplashUiOrigin value : values()) {
            // equals is called on the stored name, so a null argument compares false instead of
            // throwing, and matching is exact and case-sensitive: home yields HOME, HOME yields
            // null.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
