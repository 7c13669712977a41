/*
 * Maps thirty-five constants to serialized strings and back. toString and toSerializedName give
 * the string for a constant, the second also taking null. fromSerializedName finds the constant
 * for a string by exact comparison and returns null when none matches, unlike valueOf, which reads
 * constant names and throws.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginUiOrigin {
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
     * Its string uses hyphens, so fromSerializedName finds this constant only for
     * linking-in-progress-page; linking_in_progress_page returns null.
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
    /**
     * Also hyphenated: only team-selection-page maps back to this constant.
     */
    TEAM_SELECTION_PAGE("team-selection-page"),
    TRACKING("tracking"),
    TRANSFER("transfer"),
    VENUE("venue");

    public final String serializedName;

    TsmEnumUserLoginUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }

    /**
     * The serialized name of the given origin, or null when there is none.
     */
    public static String toSerializedName(TsmEnumUserLoginUiOrigin origin) {
        return origin == null ? null : origin.serializedName;
    }

    /** The value whose serialized name is the given one; null for a null or unknown name. */
    public static TsmEnumUserLoginUiOrigin fromSerializedName(String name) {
        // A linear pass over a fresh values() array, so the first constant whose string matches
        // wins.
        for (TsmEnumUserLoginUiOrigin value : values()) {
            // Comparing from the constant's side means a null name fails every test and reaches
            // the final return null.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
