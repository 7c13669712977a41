/*
 * Renders the generic top half of a payment method header, passing a title string and a box-scoped
 * icon slot straight to the shared composables.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class GenericPaymentMethodHeaderTopHalfContent(
    private val composables: PaymentMethodHeaderComposables,
    private val titleText: String,
    private val icon: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        composables.GenericPaymentMethodHeaderTopHalf(titleText = titleText, icon = icon)
    }
}
