/*
 * Deletes the given address through the repository, then reruns the address-list effect so the
 * same dispatch receives the refreshed list.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress
import kotlinx.coroutines.CoroutineScope

internal fun ShippingAddressEffects.deleteAddress(
    address: ShippingAddress,
): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { dispatch ->
    repository.deleteAddress(address)
    getShippingAddresses()(this, dispatch)
}
