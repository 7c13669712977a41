/*
 * Twenty-six constants, each mapped to its lowercase serializedName, which toString also returns.
 * TsmCheckoutFieldEdit takes one at construction, rejects null in validate, and writes that text
 * under data_field, so CARD_EXP_MONTH is sent as "card_exp_month".
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCheckoutFieldDataField

 * The data field being edited
*/
public enum TsmEnumCheckoutFieldDataField {
  BILLING_ADDRESS_1("billing_address_1"),
  BILLING_ADDRESS_2("billing_address_2"),
  BILLING_CITY("billing_city"),
  BILLING_FIRST_NAME("billing_first_name"),
  BILLING_LAST_NAME("billing_last_name"),
  BILLING_STATE("billing_state"),
  BILLING_ZIP("billing_zip"),
  CARD_CVV("card_cvv"),
  CARD_EXP_MONTH("card_exp_month"),
  CARD_EXP_YEAR("card_exp_year"),
  CARD_NUMBER("card_number"),
  DELIVERY_OPTION("delivery_option"),
  EMAIL("email"),
  NFL_OPT_IN("nfl_opt_in"),
  PHONE("phone"),
  PROMOCODE("promocode"),
  QUANTITY("quantity"),
  SEAT("seat"),
  SHIPPING_ADDRESS_1("shipping_address_1"),
  SHIPPING_ADDRESS_2("shipping_address_2"),
  SHIPPING_CITY("shipping_city"),
  SHIPPING_FIRST_NAME("shipping_first_name"),
  SHIPPING_LAST_NAME("shipping_last_name"),
  SHIPPING_STATE("shipping_state"),
  SHIPPING_ZIP("shipping_zip"),
  TERMS("terms");

  /**
   * Fixed per constant when the enum is initialised; this is the text written to tracker
   * properties.
   */
  public final String serializedName;

  TsmEnumCheckoutFieldDataField(final String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Returning serializedName makes concatenation and logging show the written form, while name()
   * still gives the constant.
   */
  @Override
  public String toString() {
    return this.serializedName;
  }
}
