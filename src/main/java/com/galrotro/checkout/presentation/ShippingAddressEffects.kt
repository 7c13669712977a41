/*
 * Holds what the shipping-address effect extensions share: the repository, the login check that
 * chooses between it and the memory store, and that store.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.contract.AuthController
import com.galrotro.checkout.core.repository.ShippingAddressRepository
import com.galrotro.checkout.data.memory.CheckoutDataMemoryStore

class ShippingAddressEffects(
    val repository: ShippingAddressRepository,
    val authController: AuthController,
    val memoryStore: CheckoutDataMemoryStore,
)
