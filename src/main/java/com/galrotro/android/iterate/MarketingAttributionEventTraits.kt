package com.galrotro.android.iterate

/**
 * Event traits used for marketing attribution.
 */
data class MarketingAttributionEventTraits(
    val eventId: String,
    val orderId: String,
    val marketplace: String?,
    val inventoryType: String?
)
