/*
 * Holds optional analytics attributes for a card; every field defaults to null, so a card can
 * carry any subset.
 */
package com.galrotro.domain.common.model.browse

import java.math.BigDecimal

data class CardAnalytics(
    val type: String? = null,
    val itemStyleType: String? = null,
    val eventId: String? = null,
    val performerId: String? = null,
    val promotionId: String? = null,
    val lowestPrice: BigDecimal? = null,
    val score: Double? = null,
    val modelName: String? = null,
    val modelVersion: String? = null,
)
