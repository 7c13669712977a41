/*
 * Contract for working out a listing's price, as a `BigDecimal`, within an event.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import java.math.BigDecimal

interface PricingHelper {
    fun getListingPrice(event: Event, listing: Listing): BigDecimal
}
