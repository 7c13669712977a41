/*
 * Ties each constant to its snake_case serialized string, and toString yields that string, so
 * concatenating MAGIC_LINK into text gives magic_link rather than MAGIC_LINK.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginCredentialSource {
    EMAIL_OTP("email_otp"),
    FACEBOOK_ACCOUNT_UPGRADE("facebook_account_upgrade"),
    GOOGLE_SMART_LOCK("google_smart_lock"),
    MAGIC_CODE("magic_code"),
    MAGIC_LINK("magic_link"),
    MANUAL_INPUT("manual_input"),
    SMS_OTP("sms_otp");

    public final String serializedName;

    TsmEnumUserLoginCredentialSource(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
