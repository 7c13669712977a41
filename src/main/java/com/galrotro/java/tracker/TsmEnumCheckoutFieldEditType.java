/*
 * Three constants, written by TsmCheckoutFieldEdit under edit_type as their serializedName, so
 * UPDATE is sent as "update".
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutFieldEditType

*/
public enum TsmEnumCheckoutFieldEditType {
  ADD("add"),
  REMOVE("remove"),
  UPDATE("update");

  public final String serializedName;

  TsmEnumCheckoutFieldEditType(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
