/*
 * Reducer that puts newly loaded prelist info into the model and reconciles the seat, split and
 * payout choices with it. The choices are read from the model passed to invoke, but the result is
 * copied from the baseModel captured at construction. Any other field changed only in the invoked
 * model is therefore lost. The first-load flag is cleared on every apply.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList

internal class ApplyPrelistInfo(
    private val message: TicketSaleMessage,
    private val baseModel: TicketSaleModel,
) : (TicketSaleModel) -> TicketSaleModel {
    override fun invoke(model: TicketSaleModel): TicketSaleModel {
        val updatedPrelistInfo =
            (message as TicketSaleMessage.PrelistInfoUpdated).prelistInfo

        // Current selections are kept only while the new prelist info still offers them; otherwise the defaults apply
        val seatSelectionIsUnavailable =
            updatedPrelistInfo.ticketDetails.seatSelection?.availableSelections?.contains(model.selectedSeatSelection?.toList()) != true

        // Because each check uses != true, a missing seatSelection or availableSelections counts
        // as unavailable, and the default is then null too. For example, options [[A1,A2],[B1]]
        // keep a [B1] choice but replace [C1] with [A1,A2].
        val defaultSeatSelection = updatedPrelistInfo.ticketDetails.seatSelection?.availableSelections?.firstOrNull()?.toImmutableList()

        val splitOptionIsUnavailable =
            updatedPrelistInfo.ticketDetails.splitOptions?.contains(model.selectedSplitsOption) != true

        val defaultSplitOption = updatedPrelistInfo.ticketDetails.splitOptions?.firstOrNull()

        val payoutOptionIsUnavailable = !updatedPrelistInfo.payoutDetails.eligiblePayoutMethodTypes.contains(model.selectedPayout)

        return baseModel.copy(
            prelistInfoAsync = Async.Success(updatedPrelistInfo),
            selectedSeatSelection = if (seatSelectionIsUnavailable) defaultSeatSelection else model.selectedSeatSelection,
            selectedSplitsOption = if (splitOptionIsUnavailable) defaultSplitOption else model.selectedSplitsOption,
            selectedPayout = if (payoutOptionIsUnavailable) null else model.selectedPayout,
            isFirstPrelistInfoAsyncLoaded = false,
        )
    }
}
