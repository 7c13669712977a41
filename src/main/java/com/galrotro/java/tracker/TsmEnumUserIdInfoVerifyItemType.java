/*
 * Five constants printed by toString as their stored strings; EMAILINSTEAD prints emailinstead,
 * with no underscore.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyItemType {
  CLOSE("close"),
  CONFIRM("confirm"),
  EMAILINSTEAD("emailinstead"),
  HELP("help"),
  TEXTINSTEAD("textinstead");

  public final String serializedName;

  TsmEnumUserIdInfoVerifyItemType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
