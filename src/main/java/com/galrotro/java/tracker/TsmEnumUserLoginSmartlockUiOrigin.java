/*
 * Maps each of 23 UI origin constants to a lowercase snake_case string, which toString returns in
 * place of the constant name. toSerializedName turns a constant into that string, and
 * fromSerializedName turns the string back by scanning the constants.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginSmartlockUiOrigin {
    ACCOUNT_MANAGER("account_manager"),
    BROWSE("browse"),
    CATEGORY("category"),
    CHECKOUT("checkout"),
    CHECKOUT_PROMOCODE("checkout_promocode"),
    DRAWER("drawer"),
    EVENT("event"),
    EVENT_PRE_ONSALE("event_pre_onsale"),
    EVENT_TRACK("event_track"),
    HELP_CENTER("help_center"),
    HOME("home"),
    HOME_SIDEBAR("home_sidebar"),
    LIST("list"),
    MY_TICKETS("my_tickets"),
    NAV_BAR_BUTTON("nav_bar_button"),
    ONBOARDING("onboarding"),
    PARTIES_INVITE("parties_invite"),
    PERFORMER("performer"),
    SETTINGS("settings"),
    SETTINGS_PROMOCODE("settings_promocode"),
    TRACKING("tracking"),
    TRANSFER("transfer"),
    VENUE("venue");

    /**
     * Set once per constant by the constructor. Every string here is distinct, so a lookup by name
     * matches at most one constant.
     */
    public final String serializedName;

    TsmEnumUserLoginSmartlockUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        // Returning this instead of name() means concatenation gives "home_sidebar" for
        // HOME_SIDEBAR, while Enum.valueOf still expects "HOME_SIDEBAR".
        return serializedName;
    }

    /** The serialized name of the given value, or null when there is none. */
    public static String toSerializedName(TsmEnumUserLoginSmartlockUiOrigin value) {
        return value == null ? null : value.serializedName;
    }

    /** The value whose serialized name is the given one; null for a null or unknown name. */
    public static TsmEnumUserLoginSmartlockUiOrigin fromSerializedName(String name) {
        // values() returns a fresh array on each call, so each lookup copies and scans all
        // constants in declaration order.
        for (TsmEnumUserLoginSmartlockUiOrigin value : values()) {
            // equals is called on the stored name, so a null argument just fails every test. The
            // match is case-sensitive, so "Home" finds nothing.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
