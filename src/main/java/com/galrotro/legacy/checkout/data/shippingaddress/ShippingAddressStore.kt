/*
 * Declares blocking shipping address operations, each marked with the checked exception Java
 * callers must handle. RxShippingAddressStoreImpl turns these exceptions into Rx errors.
 */
package com.galrotro.legacy.checkout.data.shippingaddress

import com.galrotro.api.model.checkout.ShippingAddress

public interface ShippingAddressStore {
    @Throws(ShippingAddressStoreException::class)
    public fun setDefaultAddress(data: ShippingAddress): ShippingAddress

    @get:Throws(ShippingAddressFetchException::class)
    public val storedAddresses: List<ShippingAddress>

    /**
     * A null return is what RxShippingAddressStoreImpl reports as false.
     */
    @Throws(ShippingAddressDeleteException::class)
    public fun deleteStoredAddress(id: Long): Long?

    @Throws(ShippingAddressStoreException::class)
    public fun storeAddress(address: ShippingAddress): ShippingAddress

    @Throws(ShippingAddressStoreException::class)
    public fun updateAddress(address: ShippingAddress): ShippingAddress
}
