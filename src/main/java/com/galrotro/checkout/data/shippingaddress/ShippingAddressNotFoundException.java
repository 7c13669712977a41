/*
 * Checked Exception, not an IOException, so IOException handlers miss it.
 */
package com.galrotro.checkout.data.shippingaddress;

public class ShippingAddressNotFoundException extends Exception {
}
