/*
 * Signals a missing address; unlike its siblings it extends Exception, so an IOException handler
 * does not catch it.
 */
package com.galrotro.android.checkout.shipping;

public class ShippingAddressNotFoundException extends Exception {
  public ShippingAddressNotFoundException() {
  }

  public ShippingAddressNotFoundException(final Throwable cause) {
    super(cause);
  }
}
