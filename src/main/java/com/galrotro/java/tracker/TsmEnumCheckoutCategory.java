/*
 * Thirteen constants, each carrying the lowercase text in serializedName that toString also
 * returns, so PROMO_CODE gives "promo_code". Converting text back would need a lookup on
 * serializedName, because Enum.valueOf("promo_code") throws IllegalArgumentException.
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutCategory

 * The category of a checkout error
*/
public enum TsmEnumCheckoutCategory {
  AFFIRM("affirm"),
  CONTACT("contact"),
  DELIVERY_METHOD("delivery_method"),
  FATAL("fatal"),
  GENERAL("general"),
  ORDER("order"),
  PAYMENT("payment"),
  PAYPAL("paypal"),
  PRODUCT("product"),
  PROMO_CODE("promo_code"),
  SHIPPING_ADDRESS("shipping_address"),
  UNKNOWN("unknown"),
  UPGRADES("upgrades");

  public final String serializedName;

  TsmEnumCheckoutCategory(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
