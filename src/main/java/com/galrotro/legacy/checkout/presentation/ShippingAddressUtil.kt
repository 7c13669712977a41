package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress

object ShippingAddressUtil {
    /**
     * Returns the default shipping address if it exists or else the first address found.
     * Returns null if the shipping address list is empty.
     */
    @JvmStatic
    fun getDefaultAddress(addresses: List<ShippingAddress>): ShippingAddress? {
        // If several addresses are default, the first in list order wins.
        for (address in addresses) {
            // Compared with true, so a null isDefault counts as not default.
            if (address.isDefault == true) {
                return address
            }
        }
        if (addresses.isNotEmpty()) {
            return addresses[0]
        }
        return null
    }
}
