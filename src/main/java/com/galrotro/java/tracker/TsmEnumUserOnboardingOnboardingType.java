/*
 * Fourteen onboarding kinds, each tied to a lowercase string given to its constructor.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserOnboardingOnboardingType {
    CONNECT_SERVICES("connect_services"),
    CONNECT_SERVICES_DETAIL("connect_services_detail"),
    DEAL_SCORE("deal_score"),
    IN_APP_DELIVERY("in_app_delivery"),
    INTRO("intro"),
    LOCATION("location"),
    MAP("map"),
    MOBILE_ENTRY("mobile_entry"),
    PUSH("push"),
    REFERRAL("referral"),
    SEARCH("search"),
    SELL("sell"),
    TRACKING("tracking"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumUserOnboardingOnboardingType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        // Overrides the default name() output, so concatenation gives "in_app_delivery" for
        // IN_APP_DELIVERY, while Enum.valueOf still needs the upper-case constant name.
        return serializedName;
    }
}
