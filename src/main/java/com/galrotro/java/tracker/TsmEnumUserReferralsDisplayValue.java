/*
 * Six referral share targets; toString returns the stored lowercase string, so COPY prints as
 * "copy" rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserReferralsDisplayValue {
    COPY("copy"),
    EMAIL("email"),
    FACEBOOK("facebook"),
    MORE("more"),
    SMS("sms"),
    TWITTER("twitter");

    public final String serializedName;

    TsmEnumUserReferralsDisplayValue(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
