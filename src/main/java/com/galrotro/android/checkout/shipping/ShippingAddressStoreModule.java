/*
 * Declares no fields, methods or explicit constructors, so it holds no state.
 */
package com.galrotro.android.checkout.shipping;

public class ShippingAddressStoreModule {
}
