package com.galrotro.android.bulkticketsale.listing.presentation

import com.galrotro.contract.navigation.destination.BulkTicketSaleListingNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.ImmutableList

/**
 * Every state carries the navigation args, so moving between Loading, Error and Loaded never loses
 * them.
 */
sealed interface BulkTicketSaleListingModel {

    val args: BulkTicketSaleListingNavDestination.Args

    /**
     * Lets callers read loaded data without matching on every state; only Loaded returns non-null.
     */
    fun loadedOrNull(): Loaded?

    data class Loading(
        override val args: BulkTicketSaleListingNavDestination.Args,
    ) : BulkTicketSaleListingModel {
        override fun loadedOrNull(): Loaded? = null
    }

    data class Error(
        override val args: BulkTicketSaleListingNavDestination.Args,
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : BulkTicketSaleListingModel {
        override fun loadedOrNull(): Loaded? = null
    }

    data class Loaded(
        override val args: BulkTicketSaleListingNavDestination.Args,
        val prelistEvents: List<PrelistEvent>,
        val preferences: Preferences,
        val summaryAsync: Async<BulkPrelistSummaryResponse, GalroTroRestrictedApiFailureDomain.Failure>,
    ) : BulkTicketSaleListingModel {
        /**
         * Returns itself with the narrower non-null type, so callers holding a Loaded skip the
         * null check.
         */
        override fun loadedOrNull(): Loaded = this

        data class Preferences(
            val params: Params,
            val selections: Selections,
        ) {
            /**
             * Options permitted for the prelisted tickets
             */
            data class Params(
                val minQuantity: Int,
                val maxQuantity: Int,
                val splitOptions: List<SplitOption>?,
                val eligiblePayoutMethodTypes: List<PrelistPayoutMethodType>,
                val availableSeatSelectionsByQuantity: Map<Int, List<BulkSeatSelectionTicketPositionIds>>?,
            )

            /**
             * These states handle both, `nullable` and `non-nullable`
             *  -> `nullable` : user still hasn't selected the nullable value which is INITIAL
             *  -> `non-nullable` : user is supposed to select this value but hasn't.
             */
            sealed interface Selections {

                /**
                 * Non-null in both states, so a quantity is always set, even in Initial.
                 */
                val quantity: Int
                /**
                 * Nullable here because Initial may hold no payout method yet; WithPayoutMethod
                 * narrows it to non-null.
                 */
                val payoutMethodType: PrelistPayoutMethodType?
                val splitOption: SplitOption?
                val seatSelection: BulkSeatSelectionTicketPositionIds?

                /**
                 * - Quantity cannot be null
                 * - splitOption can only be null if [Params.splitOptions] is null, else not null
                 * - seatSelection can only be null, if [Params.availableSeatSelectionsByQuantity]  is null or selected quantity has a null value, else not null
                 * - payoutMethodType is null
                 */
                data class Initial(
                    override val quantity: Int,
                    override val splitOption: SplitOption?,
                    override val seatSelection: BulkSeatSelectionTicketPositionIds?,
                    override val payoutMethodType: PrelistPayoutMethodType?,
                ) : Selections

                /**
                 * - Quantity cannot be null
                 * - splitOption can only be null if [Params.splitOptions] is null, else not null
                 * - seatSelection can only be null, if [Params.availableSeatSelectionsByQuantity]  is null or selected quantity has a null value, else not null
                 * - payoutMethodType cannot be null
                 */
                data class WithPayoutMethod(
                    override val quantity: Int,
                    override val splitOption: SplitOption?,
                    override val seatSelection: BulkSeatSelectionTicketPositionIds?,
                    override val payoutMethodType: PrelistPayoutMethodType,
                ) : Selections
            }
        }
    }

    /**
     * One entry per prelisted event, pairing it with its ticket group id and pricing.
     */
    data class PrelistEvent(
        val event: Event,
        val ticketGroupId: String,
        val pricing: EventPricing,
    )

    /**
     * Each price may be null, which keeps a missing value distinct from a zero price.
     */
    data class EventPricing(
        val price: Int?,
        val originallyPaidPrice: Int?,
        val collectOriginallyPaidPrice: Boolean,
        val minRecommendedPrice: Int?,
        val maxRecommendedPrice: Int?,
        val lineItems: ImmutableList<MarketplaceLineItem>,
    ) {
        /**
         * An empty companion gives extension functions a place to attach, called as
         * EventPricing.name.
         */
        companion object
    }
}
