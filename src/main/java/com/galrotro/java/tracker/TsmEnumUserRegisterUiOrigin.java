/*
 * Maps thirty-three constants to serialized strings and back. toString and toSerializedName return
 * the string, the second returning null for a null value. fromSerializedName returns the constant
 * with an exactly equal string, or null, whereas valueOf would take constant names and throw on a
 * miss.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserRegisterUiOrigin {
    ACCOUNT_MANAGER("account_manager"),
    AM_CHECKOUT("am_checkout"),
    ASK("ask"),
    BROWSE("browse"),
    CATEGORY("category"),
    CHECKOUT("checkout"),
    CHECKOUT_PROMOCODE("checkout_promocode"),
    DRAWER("drawer"),
    /**
     * Hyphenated unlike its neighbours, so only email-modal parses back to this constant and
     * email_modal gives null.
     */
    EMAIL_MODAL("email-modal"),
    EVENT("event"),
    EVENT_PRE_ONSALE("event_pre_onsale"),
    EVENT_TRACK("event_track"),
    FORGOT_PASSWORD("forgot_password"),
    GLOBAL("global"),
    HELP_CENTER("help_center"),
    HOME("home"),
    HOME_SIDEBAR("home_sidebar"),
    LIST("list"),
    MY_TICKETS("my_tickets"),
    NAV_BAR_BUTTON("nav_bar_button"),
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
    TRACKING("tracking"),
    TRANSFER("transfer"),
    VENUE("venue");

    public final String serializedName;

    TsmEnumUserRegisterUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }

    /** The serialized name of the given value, or null when there is none. */
    public static String toSerializedName(TsmEnumUserRegisterUiOrigin value) {
        return value == null ? null : value.serializedName;
    }

    /** The value whose serialized name is the given one; null for a null or unknown name. */
    public static TsmEnumUserRegisterUiOrigin fromSerializedName(String name) {
        // Linear search over a fresh values() array; the first constant whose string matches is
        // returned.
        for (TsmEnumUserRegisterUiOrigin value : values()) {
            // equals runs on the stored string, so a null name never throws and the loop ends at
            // return null.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
