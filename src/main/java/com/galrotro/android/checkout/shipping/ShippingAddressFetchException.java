/*
 * Checked IOException subtype signalling that fetching the stored addresses failed.
 */
package com.galrotro.android.checkout.shipping;

import java.io.IOException;

public class ShippingAddressFetchException extends IOException {

  public ShippingAddressFetchException() {}

  public ShippingAddressFetchException(Throwable cause) {
    super(cause);
  }
}
