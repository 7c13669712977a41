/*
 * Account manager types whose toString returns the snake-case wire value, for example
 * COBRANDED_EMBEDDED prints as "cobranded_embedded", not its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketAccountManagerType {
  COBRANDED("cobranded"),
  COBRANDED_EMBEDDED("cobranded_embedded"),
  GALROTRO("galrotro");

  public final String serializedName;

  TsmEnumUserTicketsTicketAccountManagerType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
