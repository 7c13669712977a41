package com.galrotro.checkout.view

import androidx.compose.runtime.Composer
import com.galrotro.android.api.listings.model.ListingsPackage

/* Preview of the price view with a Prime package. */
object CheckoutPriceViewComposablesLambda5 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The same text is used for both strings, with the Prime price type, so only the package label
    // changes.
    CheckoutPriceViewComposables.PriceView(CheckoutPriceViewComposables.mockProps.copy(listingsPackage =
    ListingsPackage("Prime", "Prime",
        ListingsPackage.PackagePriceType.Prime)), composer, 72)
  }
}
