/*
 * Screens a two-factor disable can start from. toString gives the lowercase serializedName, and
 * the constants match TsmEnumUserTwofaResendUiOrigin.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTwofaDisableUiOrigin {
  LOGIN("login"),
  SETTINGS_DISABLE("settings_disable"),
  SETTINGS_ENABLE("settings_enable"),
  ;

  public final String serializedName;

  TsmEnumUserTwofaDisableUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
