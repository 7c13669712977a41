/*
 * EMAIL and MOBILE_PHONE carry the strings email and mobile_phone, which toString returns in place
 * of the constant names.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserContactVerificationResendContactType {
  EMAIL("email"),
  MOBILE_PHONE("mobile_phone");

  public final String serializedName;

  TsmEnumUserContactVerificationResendContactType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
