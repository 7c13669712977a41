/*
 * Data fields a verify step can refer to, each printed by toString as its lowercase
 * serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumVerifyDataField {
  EMAIL("email"),
  NAME("name"),
  PASSWORD("password"),
  PHONE("phone"),
  ;

  public final String serializedName;

  TsmEnumVerifyDataField(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
