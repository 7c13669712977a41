/*
 * Ticket display formats, each constant storing its snake_case wire string in serializedName,
 * which toString returns. TsmEnumUserTicketsScreenshotDisplayType holds the same seven constants
 * and strings.
 */
package com.galrotro.java.tracker;

/**
 * The type of display format the ticket is eligible for
 */
public enum TsmEnumUserTicketsEventDisplayType {
  BARCODE("barcode"),
  DOE_TAKEOVER("doe_takeover"),
  MLB_DIRECT_CONNECT("mlb_direct_connect"),
  PDF("pdf"),
  PENDING("pending"),
  PLACEHOLDER("placeholder"),
  SCREENSHOT("screenshot"),
  ;

  public final String serializedName;

  TsmEnumUserTicketsEventDisplayType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
