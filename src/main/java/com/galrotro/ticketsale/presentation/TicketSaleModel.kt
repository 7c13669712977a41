package com.galrotro.ticketsale.presentation

import com.galrotro.contract.navigation.destination.TicketSaleNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.PrelistInfo
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.min

/**
 * State of ticket sale ux flow
 *
 * - Data loaded from backend ([PrelistInfo] aka [prelistInfoAsync])
 * - Can config Quantity/Splits ([selectedQuantity], [selectedSplitsOption], [selectedSeatSelection]) & Price ([priceModel]) & Payout Method ([selectedPayout])
 *
 * @property args                         [TicketSaleNavDestination.Args] the flow was started with
 * @property selectedSplitsOption         [SplitOption] selected by the user, if any.
 * @property selectedQuantity             Quantity selected by the user, if any.
 *                                        Otherwise, we will default to what's defined in [defaultQuantity].
 * @property selectedSeatSelection        Seats selected by the user, if any.
 * @property selectedPayout               Payout method selected by the user, if any.
 * @property showPartiesConfirmation      Whether the parties confirmation should be shown.
 */
data class TicketSaleModel(
    val args: TicketSaleNavDestination.Args,
    val prelistInfoAsync: Async<PrelistInfo, GalroTroRestrictedApiFailureDomain.Failure>,
    val selectedSplitsOption: SplitOption?,
    val selectedQuantity: Int?,
    val selectedSeatSelection: ImmutableList<SeatId>?,
    val selectedPayout: PrelistPayoutMethodType?,
    /** Price info for the listing */
    val priceModel: PriceModel,
    val marketplaceListingRequestAsync: Async<Any?, GalroTroRestrictedApiFailureDomain.Failure>,
    val isUpdatingPrelistInfo: Boolean,
    val hasPerformedInitialLoad: Boolean,
    val showPartiesConfirmation: Boolean,
    val shouldShowBackConfirmation: Boolean = false,
    val isFirstPrelistInfoAsyncLoaded: Boolean = false,
) {
    /**
     * @property selectedPrice      Price selected by the user, if any.
     * @property previouslyPaidPrice  Price previously paid for the tickets, if known.
     */
    data class PriceModel(
        val selectedPrice: Int?,
        val previouslyPaidPrice: Int?,
    )

    /**
     * Listing quantity, then the prelist info default, then up to 2 of the available tickets.
     */
    val defaultQuantity: Int
        get() {
            // Each step is reached only when the one before is null, so a listing quantity, even
            // zero, always wins over the prelist info. Example: with no listing, no prelist
            // default and 5 tickets, this gives 2. With 1 ticket it gives 1, and with no tickets
            // it gives 0, so callers can get a quantity of zero.
            return args.listing?.quantity
                ?: prelistInfoAsync.successOrNull()?.ticketDetails?.defaultQuantity
                ?: min(2, args.tickets.size)
        }
}
