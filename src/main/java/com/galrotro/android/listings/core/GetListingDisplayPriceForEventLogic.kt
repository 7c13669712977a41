/*
 * Works out a listing's display price from the event screen's default pricing option, passing the
 * work to GetDisplayPriceLogic. A null result is reported as a non-fatal problem and still
 * returned. A Metro provider factory builds the implementation.
 */
package com.galrotro.android.listings.core

import com.galrotro.android.analytics.crashing.CrashReporterInstance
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
    public operator fun invoke(listing: Listing, event: Event): BigDecimal?

    @Inject
    public class Impl(
        private val getDisplayPriceLogic: GetDisplayPriceLogic,
    ) : GetListingDisplayPriceForEventLogic {
        override operator fun invoke(listing: Listing, event: Event): BigDecimal? {
            // The pricing option comes only from the event's defaults, not from any filter
            // selection.
            val pricingOption = PricingOptionDefaults.onEventScreen(event)

            // After reporting, null still reaches the caller, so callers must handle a missing
            // price.
            return getDisplayPriceLogic.getDisplayPrice(listing, pricingOption).orReportWithNull {
                "Listing prices should never be null"
            }
        }


        public class MetroFactory(
            @JvmField public val getDisplayPriceLogic: dev.zacsweers.metro.Provider<GetDisplayPriceLogic>,
        ) : dev.zacsweers.metro.Provider<Impl> {
            /**
             * Each call resolves the provider and builds a new Impl; nothing is cached here.
             */
            override fun invoke(): Impl = Impl(getDisplayPriceLogic())
        }
    }
}

/**
 * Passes the value through; a null is reported as a non-fatal problem with the given message
 * before it is handed back.
 */
internal inline fun <T : Any> T?.orReportWithNull(message: () -> String): T? {
    if (this == null) {
        // The message lambda runs only when the value is null.
        CrashReporterInstance.failsafe(IllegalStateException(message()))
    }
    return this
}
