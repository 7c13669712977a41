/*
 * Sends the sell:minimum_price:show action with the maximum minimum price. It uses the same field
 * layout as the error action, but with schema version 2.0.3 and a max_minimum_price field.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellMinimumPriceUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import java.math.BigDecimal

internal suspend fun BulkTicketSaleTrackerEffects.trackMinimumPriceShow(
    args: BulkTicketSaleArgs,
    eventId: Long,
    maxMinimumPrice: BigDecimal
) {
    val minimumPriceUiOrigin = args.uiOrigin.toTsmEnumSellMinimumPriceUiOrigin()
    // ## sell:minimum_price:show
    val actionTracker = (onSellMinimumPriceShowAction as AnalyticsActionTrackerImpl).actionTracker
    // The price goes through BigDecimal.toString, so trailing zeros and scale are kept as given.
    // All four pairs are non-null, so filterNotNull drops none.
    val fields = arrayOf(
        "schema_version" to "2.0.3",
        "ui_origin" to minimumPriceUiOrigin.serializedName,
        "event_id" to eventId.toString(),
        "max_minimum_price" to maxMinimumPrice.toString()
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(fields, "sell:minimum_price:show"))
}
