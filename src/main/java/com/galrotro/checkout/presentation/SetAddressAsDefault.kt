/*
 * Marks the given address as default in the repository, then reruns the address-list effect to
 * dispatch the refreshed list.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress
import kotlinx.coroutines.CoroutineScope

internal fun ShippingAddressEffects.setAddressAsDefault(
    address: ShippingAddress,
): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = { dispatch ->
    repository.setAddressAsDefault(address)
    getShippingAddresses()(this, dispatch)
}
