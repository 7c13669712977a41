/*
 * IOException subtype signalling a failed shipping-address delete, optionally wrapping the
 * underlying cause.
 */
package com.galrotro.legacy.checkout.data;

import java.io.IOException;

public class ShippingAddressDeleteException extends IOException {
    
    public ShippingAddressDeleteException() {
    }
    
    public ShippingAddressDeleteException(Exception e) {
        super(e);
    }
    
}
