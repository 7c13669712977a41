/*
 * Implements ShippingAddressStore with list, update, store, delete and set-default operations on
 * ShippingAddress values. Only setDefaultAddress checks its input before going further. It rejects
 * an address whose id is null by throwing ShippingAddressStoreException, because an address can be
 * made the default only after it has been saved and given an id.
 */
package com.galrotro.android.legacy.checkout.shipping

import com.galrotro.android.shippingaddress.core.ShippingAddressStore
import com.galrotro.android.shippingaddress.core.ShippingAddressStoreException
import com.galrotro.api.model.checkout.ShippingAddress

class MemoryShippingAddressStore : ShippingAddressStore {

    fun getStoredAddresses(): List<ShippingAddress> {
        throw NotImplementedError()
    }

    fun updateAddress(address: ShippingAddress): ShippingAddress {
        val id = address.id
        throw NotImplementedError()
    }

    fun storeAddress(address: ShippingAddress): ShippingAddress {
        throw NotImplementedError()
    }

    fun deleteStoredAddress(id: Long): Long? {
        throw NotImplementedError()
    }

    fun setDefaultAddress(address: ShippingAddress): ShippingAddress? {
        if (address.id == null) {
            throw ShippingAddressStoreException("Cannot set an address as default if it hasn't been `saved` first!")
        }
        throw NotImplementedError()
    }
}
