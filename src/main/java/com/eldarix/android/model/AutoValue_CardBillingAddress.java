/*
 * Concrete CardBillingAddress value that forwards its five address fields, in order, to the
 * superclass constructor.
 */
package com.eldarix.android.model;

final class AutoValue_CardBillingAddress extends $$AutoValue_CardBillingAddress {
  AutoValue_CardBillingAddress(
      String line1,
      String line2,
      String city,
      String state,
      String zipcode) {
    super(line1, line2, city, state, zipcode);
  }
}
