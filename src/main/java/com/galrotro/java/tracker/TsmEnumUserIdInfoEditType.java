/*
 * Two constants whose toString returns the lowercase strings add and update.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoEditType {
  ADD("add"),
  UPDATE("update");

  public final String serializedName;

  TsmEnumUserIdInfoEditType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
