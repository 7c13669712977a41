/*
 * Launches a coroutine on the main dispatcher that hands the listing ID to the bulk ticket sale
 * navigation callback.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UnusedReceiverParameter")
internal fun CoroutineScope.navigateToBulkTicketSaleEffect(
    message: (SellActivityDetailMessage) -> Unit,
    onNavigateToBulkTicketSale: (listingId: String) -> Unit,
    listingId: String,
) = launch(Dispatchers.Main) {
    // Runs as a dispatched coroutine, so navigation happens after the Job is returned rather than
    // during the call.
    onNavigateToBulkTicketSale(listingId)
}
