/*
 * Maps a listing's market-intel value to the custom marker image used for its price marker, or to
 * null when no image applies.
 */
package com.galrotro.android.maps.core

import com.galrotro.domain.common.model.listings.AreaMarketIntelBadge
import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.MarketIntelBadge
import com.galrotro.domain.common.model.listings.MarqueeModePrices

internal object PriceMarkerSprites {
    /**
     * Marquee prices and plain or area-level cheapest and best-deal badges get an image, while the
     * in-section badges and a null intel give none.
     */
    fun customImageFor(intel: ListRowMarketIntel?): CustomMarkerImage? = when (intel) {
        is MarqueeModePrices -> CustomMarkerImage.MARQUEE
        MarketIntelBadge.CHEAPEST -> CustomMarkerImage.CHEAPEST
        MarketIntelBadge.BEST_DEAL -> CustomMarkerImage.BEST_DEAL
        is AreaMarketIntelBadge -> when (intel.kind) {
            AreaMarketIntelBadge.Kind.CHEAPEST -> CustomMarkerImage.CHEAPEST
            AreaMarketIntelBadge.Kind.BEST_DEAL -> CustomMarkerImage.BEST_DEAL
        }
        MarketIntelBadge.CHEAPEST_IN_SECTION,
        MarketIntelBadge.BEST_DEAL_IN_SECTION,
        null -> null
    }
}
