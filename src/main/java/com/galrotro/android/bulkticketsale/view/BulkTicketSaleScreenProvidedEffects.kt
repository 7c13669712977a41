/*
 * Gives finishListing a suspend block that, run in a coroutine scope, launches the sell-activity
 * navigation callback in a new coroutine.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BulkTicketSaleScreenProvidedEffects(
    private val onNavigateToSellActivity: () -> Unit,
) : BulkTicketSaleProvidedEffects {
    override fun finishListing(): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Any {
        return {
            // Navigation touches the UI, so the callback runs on the main dispatcher whatever
            // dispatcher the scope uses.
            launch(Dispatchers.Main) {
                onNavigateToSellActivity()
            }
        }
    }
}
