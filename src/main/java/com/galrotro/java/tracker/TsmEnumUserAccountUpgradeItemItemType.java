/*
 * Three constants with lowercase serialized names that toString returns; EDIT_EMAIL, for instance,
 * prints edit_email.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountUpgradeItemItemType {
  COMPLETE("complete"),
  EDIT_EMAIL("edit_email"),
  NEED_HELP("need_help");

  public final String serializedName;

  TsmEnumUserAccountUpgradeItemItemType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
