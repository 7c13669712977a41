package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.api.listings.model.ListingsPackage

/**
 * True for Prime packages, which call for the Prime toggle.
 */
private object IsPrimePackage : (ListingsPackage) -> Boolean by { lp ->
    lp.packagePriceType == ListingsPackage.PackagePriceType.Prime
}
