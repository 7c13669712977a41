/*
 * Implements ShippingAddressNavigable without overriding anything, so only the interface's own
 * members apply.
 */
package com.galrotro.android.navigation

import com.galrotro.contract.navigation.ShippingAddressNavigable

class AppShippingAddressNavigable : ShippingAddressNavigable
