/*
 * Wraps one summary load as a callable that swaps the shared effects' summaryJob for a fresh
 * coroutine. The coroutine hands the captured quantity, payout method, prelist events, currency
 * and listing to effects.loadSummary, with the caller's message sink as dispatch.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkListing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cancels any prior in-flight summary fetch so rapid retries don't race the network, then
 * starts a new one on the IO dispatcher.
 */
internal class BulkTicketSaleLoadSummary(
    private val effects: BulkTicketSaleEffects,
    private val quantity: Int,
    private val selectedPayoutMethodTypeId: String?,
    private val prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    private val selectedCurrencyCode: CurrencyCode,
    private val listing: BulkListing?,
) {
    operator fun invoke(sendMessage: (BulkTicketSaleMessage) -> Unit) {
        // When no job exists yet, the ?. call does nothing, so the first load simply starts.
        effects.summaryJob?.cancel()
        // A new scope is built on every call, so summaryJob is the only handle left for cancelling
        // this job later.
        effects.summaryJob = CoroutineScope(effects.ioDispatcher).launch {
            effects.loadSummary(
                quantity = quantity,
                selectedPayoutMethodTypeId = selectedPayoutMethodTypeId,
                prelistEvents = prelistEvents,
                selectedCurrencyCode = selectedCurrencyCode,
                dispatch = sendMessage,
                listing = listing,
            )
        }
    }
}
