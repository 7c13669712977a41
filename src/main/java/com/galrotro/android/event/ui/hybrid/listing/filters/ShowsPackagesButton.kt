package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.api.listings.model.ListingsPackage

/**
 * True for VIP packages, which call for the packages button.
 */
private object ShowsPackagesButton : (ListingsPackage) -> Boolean {
    /**
     * Both Vip and VipNonSgo match; Prime and every other price type return false.
     */
    override operator fun invoke(lp: ListingsPackage) =
        lp.packagePriceType == ListingsPackage.PackagePriceType.Vip ||
            lp.packagePriceType == ListingsPackage.PackagePriceType.VipNonSgo
}
