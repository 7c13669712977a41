/*
 * IOException subtype for failures listing stored shipping addresses, optionally wrapping the
 * underlying cause.
 */
package com.galrotro.legacy.checkout.data;

import java.io.IOException;

public class ShippingAddressFetchException extends IOException {
    
    public ShippingAddressFetchException() {
    }
    
    public ShippingAddressFetchException(Exception e) {
        super(e);
    }
}
