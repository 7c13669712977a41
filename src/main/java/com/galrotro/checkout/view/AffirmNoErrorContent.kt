/*
 * Renders the Affirm no-error content from the captured composables each time it is invoked.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

internal class AffirmNoErrorContent(
    private val affirm: PaymentMethodHeaderComposables.Affirm
) {
    @Composable
    operator fun invoke() {
        affirm.NoError()
    }
}
