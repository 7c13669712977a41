package com.galrotro.java.tracker;

/**
 * Enum of three inventory types; each keeps its lowercase serialized name, which toString()
 * returns, so PRIME is written as prime rather than PRIME.
 */
public enum TsmEnumEventSeatInventoryType {

  /** Default */
  DEFAULT("default"),

  /** Package */
  PACKAGE("package"),

  /** PRIME */
  PRIME("prime"),
  ;

  public final String serializedName;

  private TsmEnumEventSeatInventoryType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
