/*
 * Two constants whose toString returns the lowercase strings email and sms.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyVerifyType {
  EMAIL("email"),
  SMS("sms");

  public final String serializedName;

  TsmEnumUserIdInfoVerifyVerifyType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
