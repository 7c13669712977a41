/*
 * Describes whether checkout offers a delivery-method choice: Required carries the options, the
 * current selection, an optional venue and the selection callback, while Unnecessary carries
 * nothing.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.domain.common.model.venue.Venue
import kotlinx.collections.immutable.ImmutableList

internal sealed class DeliveryMethodProps {
    data class Required(
        val deliveryMethods: ImmutableList<CartDeliveryMethod>,
        val selectedDeliveryMethod: CartDeliveryMethod,
        val venue: Venue?,
        @Suppress("DataClassContainsFunctions")
        val onDeliveryMethodSelected: (CartDeliveryMethod) -> Unit,
    ) : DeliveryMethodProps()

    object Unnecessary : DeliveryMethodProps()

    companion object
}
