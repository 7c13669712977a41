package com.galrotro.checkout.data.shippingaddress

import com.galrotro.api.model.checkout.ShippingAddress

/**
 * The checkout's [ShippingAddressStore] over the app's network store of shipping addresses; a
 * failed fetch comes out as this package's [ShippingAddressFetchException] around the network
 * failure, which the repository unwraps.
 */
internal class NetworkShippingAddressStoreAdapter(
    private val store: com.galrotro.android.checkout.shipping.ShippingAddressStore,
) : ShippingAddressStore {
    override val storedAddresses: List<ShippingAddress>
        get() = try {
            store.storedAddresses
        } catch (e: com.galrotro.android.checkout.shipping.ShippingAddressFetchException) {
            throw ShippingAddressFetchException((e.cause as? Exception) ?: e)
        }

    override fun deleteStoredAddress(addressId: Long): Long? = store.deleteStoredAddress(addressId)

    override fun storeAddress(address: ShippingAddress): ShippingAddress = store.storeAddress(address)

    override fun updateAddress(address: ShippingAddress): ShippingAddress = store.updateAddress(address)

    override fun setDefaultAddress(address: ShippingAddress): ShippingAddress = store.setDefaultAddress(address)
}
