/*
 * Checked IOException subtype signalling that deleting a stored address failed.
 */
package com.galrotro.android.checkout.shipping;

import java.io.IOException;

public class ShippingAddressDeleteException extends IOException {
  public ShippingAddressDeleteException() {}
  public ShippingAddressDeleteException(Throwable cause) {
    super(cause);
  }
}
