/*
 * Carries the data for one listing row: the listing, its price, resale flag, pricing option and
 * currency display choice, plus click and itemization callbacks. Because onShowCostItemization is
 * nullable, a row may have no itemization action.
 */
package com.galrotro.android.event.ga

import com.galrotro.android.event.ga.view.OnListingClickListener
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import java.math.BigDecimal

data class GeneralAdmissionListingProps(
    val listing: Listing,
    val listingPrice: BigDecimal,
    val isResale: Boolean,
    val pricingOption: PricingOption,
    val currencyCode: CurrencyCode,
    val qualifyCurrencySymbols: Boolean,
    val onShowCostItemization: ((Listing) -> Unit)?,
    val onListingClickListener: OnListingClickListener,
) {
    /**
     * Prints every property plus a fixed filterQuantity=0 entry, which is not a property of this
     * class.
     */
    override fun toString(): String =
        "GeneralAdmissionListingProps(listing=$listing, listingPrice=$listingPrice, filterQuantity=0, " +
            "isResale=$isResale, pricingOption=$pricingOption, currencyCode=$currencyCode, " +
            "qualifyCurrencySymbols=$qualifyCurrencySymbols, onShowCostItemization=$onShowCostItemization, " +
            "onListingClickListener=$onListingClickListener)"
}
