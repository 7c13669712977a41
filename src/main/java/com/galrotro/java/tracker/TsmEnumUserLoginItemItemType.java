/*
 * Gives each of the thirteen constants a snake_case serialized string, and toString returns it, so
 * string conversion yields the serialized form while name() still gives the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginItemItemType {
    CONTINUE_WITH_PASSWORD("continue_with_password"),
    EMAIL_PASSWORD_MODE("email_password_mode"),
    FORGOT_PASSWORD("forgot_password"),
    INTERSTITIAL_ANOTHER_ACCOUNT("interstitial_another_account"),
    INTERSTITIAL_CONTINUE("interstitial_continue"),
    INSTANT_LOGIN_MODE("instant_login_mode"),
    REQUEST_NEW_CODE("request_new_code"),
    REQUEST_NEW_LINK("request_new_link"),
    USE_EMAIL_OTP("use_email_otp"),
    USE_MAGIC_CODE("use_magic_code"),
    USE_MAGIC_LINK("use_magic_link"),
    USE_SMS_OTP("use_sms_otp"),
    USED_TO_SIGN_IN_WITH_FACEBOOK("used_to_sign_in_with_facebook");

    /**
     * Set once by the constructor and public, so callers may read it directly with the same result
     * as toString.
     */
    public final String serializedName;

    TsmEnumUserLoginItemItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
