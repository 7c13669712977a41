/*
 * Five constants, each built with a lowercase string that toString returns; CRM_EMAIL prints
 * crm_email and SELL_FLOW prints sell_flow.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowStepSubmitUiOrigin {
  CRM_EMAIL("crm_email"),
  EMAIL("email"),
  LISTING_CONFIRMATION("listing_confirmation"),
  RALLY("rally"),
  SELL_FLOW("sell_flow");

  public final String serializedName;

  TsmEnumUserGeneratedContentUploadFlowStepSubmitUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
