/*
 * Lists the payment choices checkout can offer: a saved card, Affirm, Google Pay with an
 * eligibility flag, or a marker for when no method is available.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.api.model.checkout.PaymentMethodCardType

internal sealed interface SelectablePaymentMethodProps {
    data class Card(
        val isDefault: Boolean,
        val uuid: String,
        val lastFour: String,
        val firstName: String,
        val lastName: String,
        val type: PaymentMethodCardType,
        val expMonth: Int,
        val expYear: Int,
    ) : SelectablePaymentMethodProps {
        /**
         * Cards compare equal by uuid alone, so a card whose expMonth changes from 3 to 4 still
         * equals its older copy; collections treat them as one entry.
         */
        override fun equals(other: Any?): Boolean {
            return other is Card && other.uuid == uuid
        }

        /**
         * Uses only uuid, matching equals, so cards that are equal always hash the same.
         */
        override fun hashCode(): Int {
            return uuid.hashCode() * 31
        }
    }

    data object Affirm : SelectablePaymentMethodProps

    /**
     * Eligibility defaults to true, so GPay() means Google Pay can be chosen.
     */
    data class GPay(val isEligible: Boolean = true) : SelectablePaymentMethodProps

    data object NoPaymentMethods : SelectablePaymentMethodProps
}
