/*
 * Help item choices in a verify flow. The wire strings drop the underscores, so EMAILINSTEAD
 * serializes as emailinstead.
 */
package com.galrotro.java.tracker;

public enum TsmEnumVerifyHelpItemType {
  BACK("back"),
  CLOSE("close"),
  EMAILINSTEAD("emailinstead"),
  RESENDEMAIL("resendemail"),
  RESENDTEXT("resendtext"),
  SUPPORT("support"),
  TEXTINSTEAD("textinstead"),
  ;

  public final String serializedName;

  TsmEnumVerifyHelpItemType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
