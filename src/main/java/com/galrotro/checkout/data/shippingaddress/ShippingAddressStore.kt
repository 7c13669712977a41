package com.galrotro.checkout.data.shippingaddress

import com.galrotro.api.model.checkout.ShippingAddress

/**
 * Interface for storing and retrieving shipping addresses.
 */
internal interface ShippingAddressStore {
    /**
     * Get all stored addresses.
     */
    @get:Throws(ShippingAddressFetchException::class)
    val storedAddresses: List<ShippingAddress>

    /**
     * Delete the address with given id.
     */
    fun deleteStoredAddress(addressId: Long): Long?

    /**
     * Stores the address
     */
    @Throws(ShippingAddressStoreException::class)
    fun storeAddress(address: ShippingAddress): ShippingAddress

    /**
     * Update the given address with the id
     */
    @Throws(ShippingAddressStoreException::class)
    fun updateAddress(address: ShippingAddress): ShippingAddress

    /**
     * Set the given address as default
     */
    fun setDefaultAddress(address: ShippingAddress): ShippingAddress
}
