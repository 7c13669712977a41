/*
 * Guest or host role of a ticket user, serialized through toString as the lowercase
 * serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketUserType {
  GUEST("guest"),
  HOST("host"),
  ;

  public final String serializedName;

  TsmEnumUserTicketsTicketUserType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
