package com.galrotro.contract.navigation

import com.galrotro.legacy.checkout.view.LegacyCheckoutFragment

interface ContactInfoNavigable {
    /**
     * Takes the legacy checkout fragment itself; contactFields elements are untyped.
     */
    fun navigateToAddContactInfo(
        fragment: LegacyCheckoutFragment,
        listingId: String,
        marketName: String,
        contactFields: Collection<*>,
    )
}
