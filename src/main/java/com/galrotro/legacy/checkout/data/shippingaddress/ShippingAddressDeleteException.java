/*
 * An IOException subtype for shipping-address delete failures, so IOException handlers also catch
 * it; the one-argument constructor records the cause.
 */
package com.galrotro.legacy.checkout.data.shippingaddress;

import java.io.IOException;

public class ShippingAddressDeleteException extends IOException {

    public ShippingAddressDeleteException() {
        super();
    }

    public ShippingAddressDeleteException(Exception exception) {
        super(exception);
    }

}
