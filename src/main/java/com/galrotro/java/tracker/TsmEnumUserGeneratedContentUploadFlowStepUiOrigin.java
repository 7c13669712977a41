/*
 * Each of the five constants stores the lowercase string passed to its constructor, and toString
 * returns it, so LISTING_CONFIRMATION prints listing_confirmation.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowStepUiOrigin {
  CRM_EMAIL("crm_email"),
  EMAIL("email"),
  LISTING_CONFIRMATION("listing_confirmation"),
  RALLY("rally"),
  SELL_FLOW("sell_flow");

  public final String serializedName;

  TsmEnumUserGeneratedContentUploadFlowStepUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
