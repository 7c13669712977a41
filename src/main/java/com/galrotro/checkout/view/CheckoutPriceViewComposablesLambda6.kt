package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.api.listings.model.ListingsPackage

/* Preview of the price view with a VIP package. */
val CheckoutPriceViewComposablesLambda6: @Composable () -> Unit = {
    // The long first string tests how the view handles a long package name. The second string is
    // not expected to appear here.
    CheckoutPriceViewComposables.PriceView(CheckoutPriceViewComposables.mockProps.copy(listingsPackage =
    ListingsPackage("Yummy Dummy VIP Super Duper Fan",
        "All the details that won't show up in this view", ListingsPackage.PackagePriceType.Vip)))
}
