package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress
import kotlinx.coroutines.CoroutineScope

/**
 * Logged-in users get no write here, and the effect dispatches nothing in either case.
 */
internal fun ShippingAddressEffects.cacheAddress(
    address: ShippingAddress,
): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit = {
    if (!authController.isLoggedIn) {
        // Logged-out users only keep the address in memory.
        memoryStore.shippingAddress = address
    }
}
