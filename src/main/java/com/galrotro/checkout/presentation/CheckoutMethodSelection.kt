/*
 * Sealed set of checkout payment choices: Card holds the user's PaymentMethod, while GPay, Affirm
 * and None carry no data.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.PaymentMethod

sealed class CheckoutMethodSelection {
    class Card(
        val userCard: PaymentMethod,
    ) : CheckoutMethodSelection()

    object GPay : CheckoutMethodSelection()

    object Affirm : CheckoutMethodSelection()

    object None : CheckoutMethodSelection()
}
