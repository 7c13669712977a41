/*
 * Declares a class with no members, so its instances hold no state.
 */
package com.galrotro.android.shippingaddress.core

class ShippingAddressHelper
