/*
 * An IOException subtype for shipping-address store failures, so IOException handlers also catch
 * it; the one-argument constructor records the cause.
 */
package com.galrotro.legacy.checkout.data.shippingaddress;

import java.io.IOException;

public class ShippingAddressStoreException extends IOException {

    public ShippingAddressStoreException() {
        super();
    }

    public ShippingAddressStoreException(Exception exception) {
        super(exception);
    }

}
