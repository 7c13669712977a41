/*
 * Five constants with lowercase serialized names returned by toString; for example, EMAIL prints
 * email.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowUiOrigin {
  CRM_EMAIL("crm_email"),
  EMAIL("email"),
  LISTING_CONFIRMATION("listing_confirmation"),
  RALLY("rally"),
  SELL_FLOW("sell_flow");

  public final String serializedName;

  TsmEnumUserGeneratedContentUploadFlowUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
