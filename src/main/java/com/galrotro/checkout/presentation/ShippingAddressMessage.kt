/*
 * Defines the checkout messages for shipping addresses: actions taken on one address, the Loading,
 * Success and Failure results of fetching stored addresses, and the outcome of modifying an
 * address.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

sealed class ShippingAddressMessage : CheckoutMessage {

    data class AddressSelected(
        val address: ShippingAddress,
    ) : CheckoutMessage

    data class AddressDefaulted(
        val address: ShippingAddress
    ) : CheckoutMessage

    data class AddressDeleted(
        val address: ShippingAddress
    ) : CheckoutMessage

    /**
     * Only groups the fetch results by name; each nested result extends ShippingAddressMessage,
     * not this class.
     */
    sealed class GetStoredAddressesResult {
        object Loading : ShippingAddressMessage()

        /**
         * For logged-out users the list here holds zero or one address.
         */
        data class Success(
            val shippingAddresses: List<ShippingAddress>,
        ) : ShippingAddressMessage()

        /**
         * Carries the repository's Left value through the GalroTroApiFailureDomain interface.
         */
        data class Failure(
            override val failure: GalroTroApiFailureDomain.Failure,
        ) : ShippingAddressMessage(), GalroTroApiFailureDomain
    }

    sealed class ModifyShippingAddress : CheckoutMessage {
        sealed class Result : ModifyShippingAddress() {
            data class Success(
                val shippingAddress: ShippingAddress,
            ) : Result()

            object Failure : Result()
        }
    }
}
