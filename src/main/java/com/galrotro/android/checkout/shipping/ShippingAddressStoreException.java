/*
 * Checked IOException subtype for failed create, update or default-change calls; it can be built
 * from a message, a cause, or neither.
 */
package com.galrotro.android.checkout.shipping;

import java.io.IOException;

public class ShippingAddressStoreException extends IOException {
  public ShippingAddressStoreException(final String message) {
    super(message);
  }

  public ShippingAddressStoreException(final Throwable cause) {
    super(cause);
  }

  public ShippingAddressStoreException() {}
}
