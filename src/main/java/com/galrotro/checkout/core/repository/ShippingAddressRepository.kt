package com.galrotro.checkout.core.repository

import arrow.core.Either
import com.galrotro.api.model.checkout.ShippingAddress

interface ShippingAddressRepository {
    fun setAddressAsDefault(
        defaultShippingAddress: ShippingAddress,
    )

    /**
     * Failure comes back as Left holding the Throwable rather than being thrown.
     */
    fun getStoredAddresses(): Either<Throwable, ShippingRepositoryClientGraph>
    fun deleteAddress(address: ShippingAddress)
}
