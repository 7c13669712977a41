/*
 * Two transfer directions, each printing its lowercase serializedName through toString instead of
 * the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsCardTransferType {
  INCOMING("incoming"),
  OUTGOING("outgoing"),
  ;

  public final String serializedName;

  TsmEnumUserTicketsCardTransferType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
