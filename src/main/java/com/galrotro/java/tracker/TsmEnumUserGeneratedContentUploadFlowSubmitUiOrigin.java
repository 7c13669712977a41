/*
 * Five constants whose toString yields a stored lowercase name; RALLY, for example, prints rally
 * rather than RALLY.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowSubmitUiOrigin {
  CRM_EMAIL("crm_email"),
  EMAIL("email"),
  LISTING_CONFIRMATION("listing_confirmation"),
  RALLY("rally"),
  SELL_FLOW("sell_flow");

  public final String serializedName;

  TsmEnumUserGeneratedContentUploadFlowSubmitUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
