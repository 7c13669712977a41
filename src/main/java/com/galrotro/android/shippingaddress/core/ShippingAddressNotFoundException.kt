/*
 * Checked exception with no message or cause; it carries only its type.
 */
package com.galrotro.android.shippingaddress.core

class ShippingAddressNotFoundException : Exception()
