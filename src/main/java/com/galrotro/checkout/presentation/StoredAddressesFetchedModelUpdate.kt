/*
 * Stores the fetched shipping addresses as Success and picks a selected address if none is set
 * yet.
 */
package com.galrotro.checkout.presentation

import com.galrotro.presentation.Async

internal class StoredAddressesFetchedModelUpdate(
    private val message: CheckoutMessage
) : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        // An existing selection is kept. Otherwise the first address with isDefault == true wins,
        // then the first address, or null if the list is empty.
        val selectedShippingAddress = model.selectedShippingAddress ?: run {
            message as ShippingAddressMessage.GetStoredAddressesResult.Success
            message.shippingAddresses.firstOrNull { it.isDefault == true }
                ?: message.shippingAddresses.firstOrNull()
        }
        return model.copy(
            selectedShippingAddress = selectedShippingAddress,
            shippingAddressesAsync = Async.Success(
                data = (message as ShippingAddressMessage.GetStoredAddressesResult.Success).shippingAddresses
            )
        )
    }
}
