/*
 * A checked exception outside the IOException family, carrying neither message nor cause.
 */
package com.galrotro.legacy.checkout.data.shippingaddress;

public class ShippingAddressNotFoundException extends Exception {
}
