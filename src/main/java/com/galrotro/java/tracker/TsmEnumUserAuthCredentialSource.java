/*
 * Four constants, each paired with a serialized string that toString returns in place of name();
 * GOOGLE_SMART_LOCK prints google_smart_lock.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAuthCredentialSource {
  FACEBOOK_ACCOUNT_UPGRADE("facebook_account_upgrade"),
  GOOGLE_SMART_LOCK("google_smart_lock"),
  MAGIC_LINK("magic_link"),
  MANUAL_INPUT("manual_input");

  public final String serializedName;

  TsmEnumUserAuthCredentialSource(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
