/*
 * Gives each recipient kind a fixed string, and toString returns it, so LOCAL_CONTACT prints
 * local_contact rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersRecipientType {
  EMAIL("email"),
  LINK("link"),
  LOCAL_CONTACT("local_contact"),
  PHONE_NUMBER("phone_number"),
  GALROTRO("galrotro");

  public final String serializedName;

  TsmEnumTransfersRecipientType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
