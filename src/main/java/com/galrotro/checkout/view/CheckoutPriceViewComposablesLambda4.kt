package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

/* Preview of the price view with several ids. */
val CheckoutPriceViewComposablesLambda4: @Composable () -> Unit = {
    // Replaces ids with four entries so the preview shows more than a single id. The list is
    // immutable.
    CheckoutPriceViewComposables.PriceView(CheckoutPriceViewComposables.mockProps.copy(splits = persistentListOf(1L,
        2L, 3L, 4L)))
}
