/*
 * Eight constants, each with the text kept in serializedName; LNA_SIMILAR_LISTING maps to the
 * mixed-case "LNA_similar_listing", the rest to lowercase. Enum.valueOf takes the constant name,
 * so valueOf("LNA_similar_listing") throws IllegalArgumentException.
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutCartType

 * Type of listing in cart
*/
public enum TsmEnumCheckoutCartType {
  LNA_SIMILAR_LISTING("LNA_similar_listing"),
  EXCHANGE("exchange"),
  FLEX_PLAN("flex_plan"),
  PURCHASE("purchase"),
  RELOCATION("relocation"),
  STATIC_PLAN("static_plan"),
  TICKET_SCHEME_ENROLLMENT("ticket_scheme_enrollment"),
  UPGRADE("upgrade");

  public final String serializedName;

  TsmEnumCheckoutCartType(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
