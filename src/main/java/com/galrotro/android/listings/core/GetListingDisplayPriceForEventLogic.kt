package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import dev.zacsweers.metro.Inject
import java.math.BigDecimal

/**
 * Get the listing display price for the given event.
 */
public interface GetListingDisplayPriceForEventLogic {
    @Inject
    public class Impl(
        private val getDisplayPriceLogic: GetDisplayPriceLogic,
    ) : GetListingDisplayPriceForEventLogic {
        public fun invoke(listing: Listing, event: Event): BigDecimal? {
            // The price uses the event screen's default pricing option for this event, not a
            // pricing option chosen elsewhere.
            val pricingOption = PricingOptionDefaults.onEventScreen(event)

            // A null price is passed back to the caller rather than thrown, with a message marking
            // it as unexpected.
            return getDisplayPriceLogic.getDisplayPrice(listing, pricingOption).orReportWithNull {
                "Listing prices should never be null"
            }
        }
    }
}
