/*
 * Builds an effect that dispatches Loading, then exactly one Success or Failure with the shipping
 * addresses: logged-out users get the memory store's address, and everyone else gets the
 * repository's result.
 */
package com.galrotro.checkout.presentation

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope

internal fun ShippingAddressEffects.getShippingAddresses(): suspend CoroutineScope.((CheckoutMessage) -> Unit) -> Unit =
    effect@{ dispatch ->
        dispatch(ShippingAddressMessage.GetStoredAddressesResult.Loading)

        if (!authController.isLoggedIn) {
            // listOfNotNull gives an empty list when nothing is cached in memory, or a one-element
            // list otherwise.
            dispatch(
                ShippingAddressMessage.GetStoredAddressesResult.Success(
                    shippingAddresses = listOfNotNull(memoryStore.shippingAddress)
                )
            )
            return@effect
        }

        val result = repository.getStoredAddresses()

        dispatch(
            when (result) {
                is Either.Right -> ShippingAddressMessage.GetStoredAddressesResult.Success(
                    result.b
                )

                is Either.Left -> ShippingAddressMessage.GetStoredAddressesResult.Failure(
                    result.a
                )
            }
        )
    }
