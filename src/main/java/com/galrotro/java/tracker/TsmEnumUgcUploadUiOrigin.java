/*
 * One constant, and toString returns a fixed literal rather than a field.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUgcUploadUiOrigin {
  LISTING_CONFIRMATION;

  @Override
  public final String toString() {
    return "listing_confirmation";
  }
}
