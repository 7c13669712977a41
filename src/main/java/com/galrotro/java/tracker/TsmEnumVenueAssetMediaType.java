/*
 * Single-constant enum with no field. toString returns the literal flat for FLAT.
 */
package com.galrotro.java.tracker;

public enum TsmEnumVenueAssetMediaType {
  FLAT,
  ;

  @Override
  public String toString() {
    return "flat";
  }
}
