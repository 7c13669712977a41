/*
 * Reads, deletes and marks default shipping addresses for checkout, picking the source by login
 * state. Logged-in users read through ShippingAddressStore, and any thrown error becomes a Left
 * failure via GalroTroApiFailureMapper. Guests get at most the single address held in
 * CheckoutDataMemoryStore. Delete and set-default calls go to the store whatever the login state.
 */
package com.galrotro.checkout.data.repository

import arrow.core.Either
import com.galrotro.android.contract.AuthController
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.core.repository.ShippingAddressRepository
import com.galrotro.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.checkout.data.shippingaddress.ShippingAddressFetchException
import com.galrotro.checkout.data.shippingaddress.ShippingAddressStore
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

internal class ShippingAddressRepositoryImpl(
    private val store: ShippingAddressStore,
    private val errorMapper: GalroTroApiFailureMapper,
    private val memoryStore: CheckoutDataMemoryStore,
    private val authController: AuthController,
) : ShippingAddressRepository {
    /**
     * isLoggedIn is read on every call, so the source can switch between calls.
     */
    override fun getStoredAddresses(): Either<GalroTroApiFailureDomain.Failure, List<ShippingAddress>> = if (authController.isLoggedIn) {
        // A ShippingAddressFetchException that has a cause is unwrapped, so the mapper sees the
        // underlying error and not the IOException wrapper. Any other throwable, or such an
        // exception without a cause, is mapped as it is.
        runCatching { store.storedAddresses }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = {
                val sourceCause = it.cause
                Either.Left(
                    if (it is ShippingAddressFetchException && sourceCause != null) {
                        errorMapper.mapFromThrowable(sourceCause)
                    } else {
                        errorMapper.mapFromThrowable(it)
                    },
                )
            },
        )
    } else {
        // wrap the in-memory shipping address in a list, which is empty when there is none
        Either.Right(listOfNotNull(memoryStore.shippingAddress))
    }

    override fun deleteAddress(address: ShippingAddress) {
        // An address with a null id is skipped, and no store call is made for it.
        address.id?.toLong()?.run {
            store.deleteStoredAddress(this)
        }
    }

    override fun setAddressAsDefault(address: ShippingAddress) {
        store.setDefaultAddress(address)
    }
}
