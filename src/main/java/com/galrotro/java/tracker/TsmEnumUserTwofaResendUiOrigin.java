/*
 * Screens a two-factor code resend can start from, with the same three constants and strings as
 * TsmEnumUserTwofaDisableUiOrigin. toString returns serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTwofaResendUiOrigin {
  LOGIN("login"),
  SETTINGS_DISABLE("settings_disable"),
  SETTINGS_ENABLE("settings_enable"),
  ;

  public final String serializedName;

  TsmEnumUserTwofaResendUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
