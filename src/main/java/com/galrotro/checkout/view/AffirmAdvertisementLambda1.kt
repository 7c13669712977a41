/*
 * Renders AffirmAdvertisement with the fixed state AffirmMessageState.Initiated.Default and an
 * empty callback, so no input changes what it shows.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState

internal object AffirmAdvertisementLambda1 {
    @Composable
    fun invoke() {
        val state = AffirmMessageState.Initiated.Default
        AffirmAdvertisementComposables.AffirmAdvertisement(
            state,
            {},
        )
    }
}
