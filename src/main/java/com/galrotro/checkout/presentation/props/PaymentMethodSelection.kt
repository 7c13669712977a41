/*
 * Models the payment option checkout treats as selected: none, a saved card with its display
 * details, GPay or Affirm.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.api.model.checkout.PaymentMethodCardType

internal sealed class PaymentMethodSelection {
    object NoPaymentMethods: PaymentMethodSelection()
    /**
     * token has no val, so it is a constructor parameter only and is not kept on the instance.
     */
    class Card(
        val isDefault: Boolean,
        token: String,
        val lastFour: String,
        val firstName: String,
        val lastName: String,
        val type: PaymentMethodCardType,
    ): PaymentMethodSelection()
    /**
     * Only GPay and Affirm also implement EligibleSecondaryPaymentOption.
     */
    object GPay: PaymentMethodSelection(), PaymentMethodsLineItemProps.EligibleSecondaryPaymentOption
    object Affirm: PaymentMethodSelection(), PaymentMethodsLineItemProps.EligibleSecondaryPaymentOption
}
