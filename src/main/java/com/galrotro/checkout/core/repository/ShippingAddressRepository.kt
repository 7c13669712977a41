package com.galrotro.checkout.core.repository

import arrow.core.Either
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

interface ShippingAddressRepository {
    fun setAddressAsDefault(
        defaultShippingAddress: ShippingAddress,
    )

    /**
     * Failure comes back as Left holding the failure rather than being thrown.
     */
    fun getStoredAddresses(): Either<GalroTroApiFailureDomain.Failure, List<ShippingAddress>>
    fun deleteAddress(address: ShippingAddress)
}
