package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.api.listings.model.ListingsPackage

/* Preview of the price view with a Prime package. */
val CheckoutPriceViewComposablesLambda5: @Composable () -> Unit = {
    // The same text is used for both strings, with the Prime price type, so only the package label
    // changes.
    CheckoutPriceViewComposables.PriceView(CheckoutPriceViewComposables.mockProps.copy(listingsPackage =
    ListingsPackage("Prime", "Prime",
        ListingsPackage.PackagePriceType.Prime)))
}
