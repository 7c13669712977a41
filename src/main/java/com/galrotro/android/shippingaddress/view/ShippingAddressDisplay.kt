/*
 * Declares a class with no members, constructor parameters or behavior of its own.
 */
package com.galrotro.android.shippingaddress.view

class ShippingAddressDisplay
