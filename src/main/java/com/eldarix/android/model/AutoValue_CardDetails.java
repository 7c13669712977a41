/*
 * Concrete CardDetails value. Its constructor passes all eight properties, including the nested
 * billing address, in declaration order to the superclass.
 */
package com.eldarix.android.model;

final class AutoValue_CardDetails extends $$AutoValue_CardDetails {
  AutoValue_CardDetails(
      String cardholderName,
      String checkoutToken,
      String cvv,
      String expiration,
      String number,
      String callbackId,
      String id,
      CardBillingAddress billingAddress) {
    super(cardholderName, checkoutToken, cvv, expiration, number, callbackId, id, billingAddress);
  }
}
