/*
 * Account manager scopes whose toString returns the lowercase wire value, so TRANSACTION prints as
 * "transaction" rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketAccountManagerScope {
  ACCOUNT("account"),
  TRANSACTION("transaction");

  public final String serializedName;

  TsmEnumUserTicketsTicketAccountManagerScope(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
