package com.galrotro.domain.common.model.listings

import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The listing's prices shown in marquee mode. The display prices are the rounded ones shown on the
 * row; the exact prices are the base price and the price with fees.
 */
@Parcelize
@Serializable
data class MarqueeModePrices(
    @Contextual val galroTroDisplayPrice: BigDecimal,
    @Contextual val displayPrice: BigDecimal,
    @Contextual val galroTroBasePrice: BigDecimal,
    @Contextual val priceFees: BigDecimal,
) : ListRowMarketIntel {
    val displayBasePrice: BigDecimal get() = galroTroDisplayPrice
    val displayAllInPrice: BigDecimal get() = displayPrice
    val exactBasePrice: BigDecimal get() = galroTroBasePrice
    val exactAllInPrice: BigDecimal get() = priceFees
}
