/*
 * Returns a listing's wholesale price as its price and ignores the event. A null wholesale price
 * throws NullPointerException.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.android.listings.core.PricingHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing

import java.math.BigDecimal

public object NoopPricingHelper : PricingHelper {
    override fun getListingPrice(
        event: Event,
        listing: Listing
    ): BigDecimal = listing.pricing.wholesalePrice!!
}
