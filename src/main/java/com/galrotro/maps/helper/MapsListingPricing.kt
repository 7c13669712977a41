package com.galrotro.maps.helper

import com.galrotro.maps.model.listing.Listing
import java.math.BigDecimal

/**
 * The price of a map listing as the pricing option says: with fees and shipping (all-in) or the
 * base price; zero when that price is missing.
 */
fun PricingHelper.getListingPrice(listing: Listing): BigDecimal =
    (if (pricingOption == PricingOption.AIP) listing.pricePlusFeesAndShipping else listing.basePrice) ?: BigDecimal.ZERO
