/*
 * Seven constants, each paired with a string that toString returns; EMAIL_OTP prints email_otp and
 * MAGIC_CODE prints magic_code.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLoginOauthCredentialSource {
  EMAIL_OTP("email_otp"),
  FACEBOOK_ACCOUNT_UPGRADE("facebook_account_upgrade"),
  GOOGLE_SMART_LOCK("google_smart_lock"),
  MAGIC_CODE("magic_code"),
  MAGIC_LINK("magic_link"),
  MANUAL_INPUT("manual_input"),
  SMS_OTP("sms_otp");

  public final String serializedName;

  TsmEnumUserLoginOauthCredentialSource(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
