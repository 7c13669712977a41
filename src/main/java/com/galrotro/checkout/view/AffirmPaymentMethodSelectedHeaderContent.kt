/*
 * Binds an Affirm header composable set to one error state, so the Affirm selected header can be
 * rendered later through a plain invoke call.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class AffirmPaymentMethodSelectedHeaderContent(
    private val affirm: PaymentMethodHeaderComposables.Affirm,
    private val error: PaymentMethodsLineItemProps.Error
) {
    @Composable
    operator fun invoke() {
        affirm.AffirmPaymentMethodSelectedHeader(
            error = error
        )
    }
}
