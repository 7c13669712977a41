/*
 * EMAIL and SMS carry the strings email and sms, which toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyHelpVerifyType {
  EMAIL("email"),
  SMS("sms");

  public final String serializedName;

  TsmEnumUserIdInfoVerifyHelpVerifyType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
