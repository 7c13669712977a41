package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.SeatLocation

/* Preview of the price view with a VIP package, a section seat location and a map key. */
val CheckoutPriceViewComposablesLambda7: @Composable () -> Unit = {
    // Uses the same VIP package as the previous preview, so the two can be compared.
    val listingsPackage =  ListingsPackage("Yummy Dummy VIP Super Duper Fan",
        "All the details that won't show up in this view", ListingsPackage.PackagePriceType.Vip)
    // Adds a section seat location and a map key whose first two values are null on top of the VIP
    // package.
    CheckoutPriceViewComposables.PriceView(CheckoutPriceViewComposables.mockProps.copy(seatLocation =  SeatLocation.Section("Silver Fan",
        "", "SilverFan"), listingsPackage = listingsPackage,
        mapKey = MapKey(null, null, null, "")))
}
