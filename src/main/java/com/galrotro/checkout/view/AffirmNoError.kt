/*
 * Composable lambda that draws the Affirm payment header in its no-error state.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

val affirmNoError: @Composable (() -> Unit) = {
    PaymentMethodHeaderComposables.Affirm.NoError()
}
