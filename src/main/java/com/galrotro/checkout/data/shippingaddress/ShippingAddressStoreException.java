/*
 * IOException subtype like the delete exception; its Exception constructor records the argument as
 * the cause, readable through getCause().
 */
package com.galrotro.checkout.data.shippingaddress;

import java.io.IOException;

public class ShippingAddressStoreException extends IOException {

    public ShippingAddressStoreException() {
    }

    public ShippingAddressStoreException(Exception e) {
        super(e);
    }
}
