/*
 * Passes its eleven constructor arguments unchanged, in the same order, to $$AutoValue_Checkout,
 * which holds them; this layer adds no fields or methods of its own.
 */
package com.eldarix.android.model;

import java.util.Map;

abstract class $AutoValue_Checkout extends $$AutoValue_Checkout {

  $AutoValue_Checkout(
      String orderId,
      Map<String, Item> items,
      Map<String, Discount> discounts,
      String currency,
      Shipping shippingAddress,
      Billing billingAddress,
      Integer shippingAmount,
      Integer taxAmount,
      Integer total,
      Map<String, String> metadata,
      String financingProgram) {
    super(orderId, items, discounts, currency, shippingAddress, billingAddress, shippingAmount, taxAmount, total, metadata, financingProgram);
  }
}
