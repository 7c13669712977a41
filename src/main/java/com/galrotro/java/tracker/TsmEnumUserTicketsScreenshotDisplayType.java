/*
 * Display formats for a ticket screenshot, with the same seven constants and wire strings as
 * TsmEnumUserTicketsEventDisplayType. toString returns the stored serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsScreenshotDisplayType {
  BARCODE("barcode"),
  DOE_TAKEOVER("doe_takeover"),
  MLB_DIRECT_CONNECT("mlb_direct_connect"),
  PDF("pdf"),
  PENDING("pending"),
  PLACEHOLDER("placeholder"),
  SCREENSHOT("screenshot"),
  ;

  public final String serializedName;

  TsmEnumUserTicketsScreenshotDisplayType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
