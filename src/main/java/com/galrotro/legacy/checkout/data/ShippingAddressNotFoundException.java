/*
 * Checked exception, unlike its IOException siblings, so catch blocks can separate a missing
 * address from storage failures.
 */
package com.galrotro.legacy.checkout.data;

import java.util.NoSuchElementException;

public class ShippingAddressNotFoundException extends Exception {
    
    public ShippingAddressNotFoundException() {
    }
    
    public ShippingAddressNotFoundException(String detailMessage) {
        super(detailMessage);
    }
    
    /**
     * Preserves a NoSuchElementException as the cause.
     */
    public ShippingAddressNotFoundException(NoSuchElementException e) {
        super(e);
    }
}
