/*
 * Settings-screen item values, each bound to a lowercase snake_case string that callers get when
 * they print or concatenate a constant.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserSettingsItemDisplayValue {
    ABOUT("about"),
    ACCOUNT_CREDIT("account_credit"),
    ACCOUNT_MANAGER("account_manager"),
    ACCOUNT_SETTINGS("account_settings"),
    CONNECTED_ACCOUNTS("connected_accounts"),
    CONNECTED_SERVICES("connected_services"),
    CREDIT_CARD("credit_card"),
    DELIVERY_ADDRESS("delivery_address"),
    FAQ("faq"),
    FEEDBACK("feedback"),
    LOCATION_SERVICES("location_services"),
    NOTIFICATIONS("notifications"),
    PAYOUT_METHOD("payout_method"),
    PRICES_WITH_FEES("prices_with_fees"),
    PROMO_CODES("promo_codes"),
    REFERRAL("referral"),
    SET_LOCATION("set_location"),
    SORT_BY("sort_by"),
    SUPPORT("support"),
    TERMS("terms");

    /**
     * The string passed by the constructor is fixed per constant, and because it is public,
     * callers may read it directly instead of calling toString.
     */
    public final String serializedName;

    TsmEnumUserSettingsItemDisplayValue(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
