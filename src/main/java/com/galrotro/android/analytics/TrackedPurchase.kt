/*
 * Bundles one purchase with its listing, product action and optional amounts for analytics;
 * eventName defaults to "purchase".
 */
package com.galrotro.android.analytics

import com.galrotro.api.model.checkout.Purchase
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import java.math.BigDecimal

data class TrackedPurchase(
    val eventName: String = "purchase",
    val revenue: BigDecimal?,
    val purchaseAmount: BigDecimal?,
    val purchase: Purchase,
    val listing: LegacyListing,
    val action: AnalyticsProductAction
)
