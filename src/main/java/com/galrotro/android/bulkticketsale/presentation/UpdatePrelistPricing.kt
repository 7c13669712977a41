/*
 * Restarts the prelist pricing request whenever pricing changes. Any previous job is cancelled
 * before a new one is launched on the IO dispatcher, so an older request's outcome is superseded
 * by the newer one.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkListing
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress(
    "LongParameterList",
)
internal fun BulkTicketSaleEffects.updatePrelistPricing(
    quantity: Int,
    selectedPayoutMethodTypeId: String?,
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    selectedCurrencyCode: CurrencyCode,
    listing: BulkListing?,
    dispatch: (message: BulkTicketSaleMessage) -> Unit,
) {
    debouncedJob?.cancel()
    // The prices are captured in event order, keyed by ticket group id, before launching. Null
    // prices stay null here even though the request sends them as zero, and a repeated id keeps
    // its last price.
    val requestedPrices = prelistEvents.associateTo(LinkedHashMap(prelistEvents.size)) {
        it.ticketGroupId to it.pricing.price
    }

    debouncedJob = CoroutineScope(ioDispatcher).launch {
        sendPrelistPricing(
            quantity = quantity,
            selectedPayoutMethodTypeId = selectedPayoutMethodTypeId,
            prelistEvents = prelistEvents,
            selectedCurrencyCode = selectedCurrencyCode,
            dispatch = dispatch,
            listing = listing,
            requestedPrices = requestedPrices,
        )
    }
}
