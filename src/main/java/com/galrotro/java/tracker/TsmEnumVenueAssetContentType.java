/*
 * Two venue asset content kinds, each serialized through toString as its lowercase serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumVenueAssetContentType {
  USER_GENERATED_CONTENT("user_generated_content"),
  VIEW_FROM_SEAT("view_from_seat"),
  ;

  public final String serializedName;

  TsmEnumVenueAssetContentType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
