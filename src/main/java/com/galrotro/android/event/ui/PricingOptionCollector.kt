/*
 * Collector that stamps the price-marker update time whenever a pricing option is emitted.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.pricing.PricingOption
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

internal class PricingOptionCollector(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<PricingOption> {

    override suspend fun emit(value: PricingOption) {
        // Only the emission matters; the option value is not read.
        fragment.mapState.updatePriceMarkerEvents.value = Instant.now()
    }
}
