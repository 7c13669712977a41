/*
 * Opens one of two edit screens from a fixed summary, passing its ticket ids and recipient through
 * unchanged. Id 0 opens recipient editing and every other id opens ticket editing. The Unit from
 * navigate is the result.
 */
package com.galrotro.android.transfers.view

import androidx.navigation.NavHostController
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute

class TransfersNavigationLambda38(
    private val governor: NavHostController,
    private val summary: DayOfEventNavRoute.TransferSummary,
    private val id: Byte
): () -> Any? {
    override fun invoke(): Any? {
        when(id) {
            0.toByte() -> return governor.navigate(route = DayOfEventNavRoute.EditTransferRecipientSelection(summary.selectedTicketIds, summary.recipient))
            else -> return governor.navigate(route = DayOfEventNavRoute.EditTransferTicketSelection(summary.selectedTicketIds, summary.recipient))
        }
    }
}
