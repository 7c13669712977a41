package com.galrotro.checkout.presentation.props

import com.galrotro.api.model.checkout.PaymentMethodCardType

internal sealed interface PaymentMethodSelectionProps {
    data class GPay(val isEligible: Boolean) : PaymentMethodSelectionProps
    data class Affirm(val isEligible: Boolean) : PaymentMethodSelectionProps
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
    ) : PaymentMethodSelectionProps {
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
