package com.galrotro.checkout.view

import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.persistentListOf

/* Preview of the price view with several ids. */
object CheckoutPriceViewComposablesLambda4 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Replaces ids with four entries so the preview shows more than a single id. The list is
    // immutable.
    CheckoutPriceViewComposables.PriceView(CheckoutPriceViewComposables.mockProps.copy(ids = persistentListOf(1L,
        2L, 3L, 4L)), composer, 72)
  }
}
