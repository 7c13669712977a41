package com.galrotro.checkout.presentation.props

import com.galrotro.api.model.checkout.PaymentMethodCardType

internal sealed interface PaymentMethodSelectionProps {
    /** A payment method picked for checkout: Google Pay, Affirm or a card. */
    sealed interface Selected : PaymentMethodSelectionProps

    /** Nothing picked yet: the header draws no method and cannot be tapped. */
    object None : PaymentMethodSelectionProps

    data class GPay(val isEligible: Boolean) : Selected
    data class Affirm(val isEligible: Boolean) : Selected
    object OnAddCard : PaymentMethodSelectionProps
    class Card(
        val isDefault: Boolean,
        val uuid: String,
        val lastFour: String,
        val firstName: String,
        val lastName: String,
        val type: PaymentMethodCardType,
        val expMonth: Int,
        val expYear: Int,
        /** Whether the card needs 3-D Secure; picks the lock or the shield line under the header. */
        val required3DS: Boolean = false,
    ) : Selected {
        /**
         * Cards compare by uuid only, so a card whose default flag or expiry has changed still
         * equals its earlier props.
         */
        override fun equals(other: Any?): Boolean {
            return other is Card && other.uuid == uuid
        }

        /**
         * Built from uuid alone to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return uuid.hashCode() * 31
        }
    }
}
