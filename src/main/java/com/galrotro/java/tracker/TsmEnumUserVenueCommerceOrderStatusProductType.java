package com.galrotro.java.tracker;

/**
 * An enum representing possible values for the product_type field in commerce orders
 */
public enum TsmEnumUserVenueCommerceOrderStatusProductType {
  EXPERIENCE("experience"),
  FOOD("food"),
  MERCHANDISE("merchandise"),
  ;

  /**
   * Value written for product_type. toString returns it, so FOOD prints as "food".
   */
  public final String serializedName;

  TsmEnumUserVenueCommerceOrderStatusProductType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
