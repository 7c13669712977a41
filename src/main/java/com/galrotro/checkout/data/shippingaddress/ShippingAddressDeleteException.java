/*
 * IOException subtype, so IOException handlers catch it; the Exception constructor keeps its
 * argument as getCause().
 */
package com.galrotro.checkout.data.shippingaddress;

import java.io.IOException;

public class ShippingAddressDeleteException extends IOException {

    public ShippingAddressDeleteException() {
    }

    public ShippingAddressDeleteException(Exception e) {
        super(e);
    }
}
