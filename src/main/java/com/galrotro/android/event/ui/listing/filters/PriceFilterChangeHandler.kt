package com.galrotro.android.event.ui.listing.filters

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.pricegraph.PriceGraphControllerImpl
import java.math.BigDecimal

/**
 * Applies a price range change and records how it was chosen.
 *
 * @param mode 0 for a price graph slider change (doubles), any other value for a manually entered range (BigDecimals)
 */
class PriceFilterChangeHandler(
    private val dependencies: ComposeListingFiltersController.Dependencies,
    private val relay: BehaviorRelay<TsmEnumEventListingsPriceFilterChoice>,
    private val mode: Byte
) : (Any?, Any?) -> Unit {

    /**
     * The arguments are cast without checks. A type that doesn't match the mode throws
     * ClassCastException before the controller is updated or any choice is recorded.
     */
    override fun invoke(
        min: Any?,
        max: Any?
    ) {
        when (mode.toInt()) {
            // Only mode 0 counts as a slider change. Every other mode value is handled as a manual
            // entry.
            0 -> {
                (dependencies.priceGraphController as PriceGraphControllerImpl).onChange(
                    min as Double,
                    max as Double
                )
                // The choice is pushed only after the graph controller has accepted the new
                // values.
                relay.accept(TsmEnumEventListingsPriceFilterChoice.SLIDER)
            }
            else -> {
                (dependencies.filtersController as ListingFiltersControllerImpl).setPrices(
                    CurrentMinMaxPrice(
                        min as BigDecimal,
                        max as BigDecimal
                    )
                )
                relay.accept(TsmEnumEventListingsPriceFilterChoice.MANUAL)
            }
        }
    }
}
