package com.galrotro.legacy.checkout.data.shippingaddress

import com.galrotro.api.model.checkout.ShippingAddress

/**
 * The legacy checkout's [ShippingAddressStore] over the app's network store of shipping addresses;
 * a failed fetch comes out as this package's [ShippingAddressFetchException] around the network
 * failure.
 */
internal class NetworkShippingAddressStoreAdapter(
    private val store: com.galrotro.android.checkout.shipping.ShippingAddressStore,
) : ShippingAddressStore {
    override val storedAddresses: List<ShippingAddress>
        get() = try {
            store.storedAddresses
        } catch (e: com.galrotro.android.checkout.shipping.ShippingAddressFetchException) {
            throw ShippingAddressFetchException(e)
        }

    override fun deleteStoredAddress(id: Long): Long? = store.deleteStoredAddress(id)

    override fun storeAddress(address: ShippingAddress): ShippingAddress = store.storeAddress(address)

    override fun updateAddress(address: ShippingAddress): ShippingAddress = store.updateAddress(address)

    override fun setDefaultAddress(data: ShippingAddress): ShippingAddress = store.setDefaultAddress(data)
}
