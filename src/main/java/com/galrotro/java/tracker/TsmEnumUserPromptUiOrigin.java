/*
 * Pairs twenty-one constants with snake_case serialized strings, and toString returns that string,
 * so string conversion of NAV_BAR_DROPDOWN yields nav_bar_dropdown.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPromptUiOrigin {
    ACCOUNT_CREDIT("account_credit"),
    ACCOUNT_MANAGER("account_manager"),
    ACTIVITY_TAB("activity_tab"),
    APP_FOREGROUND("app_foreground"),
    BROWSE("browse"),
    CHECKOUT("checkout"),
    EVENT("event"),
    EVENT_TICKETS("event_tickets"),
    HOMEPAGE("homepage"),
    HORIZONTAL_LIST("horizontal_list"),
    INITIAL_ONBOARDING("initial_onboarding"),
    LOCATION_SEARCH("location_search"),
    LOGIN("login"),
    MODAL("modal"),
    MY_TICKETS("my_tickets"),
    NAV_BAR_DROPDOWN("nav_bar_dropdown"),
    PERFORMER("performer"),
    POST_PURCHASE("post_purchase"),
    REFERRAL_INVITES("referral_invites"),
    SETTINGS("settings"),
    VERTICAL_LIST("vertical_list");

    /**
     * Public and final, so it can be read directly and always equals what toString returns.
     */
    public final String serializedName;

    TsmEnumUserPromptUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
