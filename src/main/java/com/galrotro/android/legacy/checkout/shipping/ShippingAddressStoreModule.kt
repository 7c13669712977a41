/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.galrotro.android.legacy.checkout.shipping

class ShippingAddressStoreModule
