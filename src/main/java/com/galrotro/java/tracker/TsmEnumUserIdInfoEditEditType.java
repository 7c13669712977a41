/*
 * ADD and UPDATE, each printed by toString as add or update.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoEditEditType {
  ADD("add"),
  UPDATE("update");

  public final String serializedName;

  TsmEnumUserIdInfoEditEditType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
