/*
 * Defers drawing the full payment method line item header. The modifier and header state are
 * stored at construction and handed to the shared composable only when invoked during composition.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class PaymentMethodLineItemHeaderCall(
    private val composables: PaymentMethodHeaderComposables,
    private val modifier: Modifier,
    private val headerState: PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState
) {
    @Composable
    operator fun invoke() {
        composables.PaymentMethodLineItemHeader(modifier, headerState)
    }
}
