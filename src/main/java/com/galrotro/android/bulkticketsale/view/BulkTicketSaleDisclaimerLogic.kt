/*
 * Picks which pricing disclaimers to show for a bulk sale from the pricing strategies found among
 * its summary items.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryEventProps
import com.galrotro.domain.common.model.sales.PricingStrategyType

internal fun getDisclaimersToShow(
    multiDisclaimer: String?,
    hasMultiPricing: Boolean,
    hasFixedPricing: Boolean,
    singleDisclaimer: String?
) = when {
    // With both kinds present, two distinct non-null texts are both shown, multi first. If they
    // are equal or one is null, a single text is shown, preferring multiDisclaimer.
    hasMultiPricing && hasFixedPricing -> {
        if (multiDisclaimer != null && singleDisclaimer != null && multiDisclaimer != singleDisclaimer) {
            listOf(multiDisclaimer, singleDisclaimer)
        } else {
            listOfNotNull(multiDisclaimer ?: singleDisclaimer)
        }
    }

    hasMultiPricing -> listOfNotNull(multiDisclaimer)
    hasFixedPricing -> listOfNotNull(singleDisclaimer)
    else -> emptyList()
}

internal fun getPricingStrategiesUsed(items: List<BulkTicketSaleSummaryEventProps>): Set<PricingStrategyType> {
    return items
        .map { it.pricingStrategyType }
        .toSet()
}

/**
 * UNKNOWN strategies are treated the same as STATIC here.
 */
internal fun hasStaticPricing(strategies: Set<PricingStrategyType>): Boolean {
    return strategies.contains(PricingStrategyType.STATIC) ||
            strategies.contains(PricingStrategyType.UNKNOWN)
}
