/*
 * IOException subtype thrown when storing, updating or setting a default shipping address fails,
 * with an optional message or cause.
 */
package com.galrotro.legacy.checkout.data;

import java.io.IOException;

public class ShippingAddressStoreException extends IOException {
    
    public ShippingAddressStoreException() {
    }
    
    public ShippingAddressStoreException(String detailMessage) {
        super(detailMessage);
    }
    
    public ShippingAddressStoreException(Exception e) {
        super(e);
    }
}
