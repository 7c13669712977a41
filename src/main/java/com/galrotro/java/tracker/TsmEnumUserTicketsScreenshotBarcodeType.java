/*
 * Barcode formats a ticket may show, each mapped to a lowercase wire string that is held in
 * serializedName and returned by toString.
 */
package com.galrotro.java.tracker;

/**
 * The barcode format displayed on the ticket (if any)
 */
public enum TsmEnumUserTicketsScreenshotBarcodeType {
  ENHANCED_ROTATING("enhanced_rotating"),
  FORTRESS_CLIENT_ROTATING("fortress_client_rotating"),
  /**
   * The digits carry over into the wire string, so PDF417 serializes as pdf417.
   */
  PDF417("pdf417"),
  QRCODE("qrcode"),
  QRCODE_TM("qrcode_tm"),
  ROTATING("rotating"),
  SECURE_ENTRY("secure_entry"),
  ;

  public final String serializedName;

  TsmEnumUserTicketsScreenshotBarcodeType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
