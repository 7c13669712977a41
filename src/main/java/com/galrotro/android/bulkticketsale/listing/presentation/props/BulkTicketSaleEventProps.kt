/*
 * Builds the per-event UI props for the bulk ticket listing screen, as either a Loading
 * placeholder or a Loaded entry that carries pricing, line items and callbacks. mapToProps turns
 * each PrelistEvent into a Loaded entry. Every callback it creates only wraps a user action in a
 * BulkTicketSaleListingMessage and passes it to dispatch. Header data comes from
 * BulkTicketSaleListingEventInfoProps.mapToProps, and currency comes from the payout method
 * selection.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingModel
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

sealed interface BulkTicketSaleEventProps {
    val eventInfoProps: BulkTicketSaleListingEventInfoProps
    val isLoading: Boolean
    /**
     * Derived from the runtime type, so only Loaded reports true.
     */
    val isLoaded: Boolean
        get() = this is Loaded
    /**
     * Gives null for Loading, letting callers reach Loaded fields with ?. instead of casting.
     */
    fun loadedOrNull(): Loaded? = this as? Loaded

    object Loading : BulkTicketSaleEventProps {
        override val isLoading: Boolean = true
        /**
         * A loading event pairs with loading event info, so the header shows its placeholder too.
         */
        override val eventInfoProps: BulkTicketSaleListingEventInfoProps = BulkTicketSaleListingEventInfoProps.Loading
    }

    data class Loaded(
        override val eventInfoProps: BulkTicketSaleListingEventInfoProps,
        val selectedPrice: Int?,
        val minRecommendedPrice: Int?,
        val maxRecommendedPrice: Int?,
        val currencyCode: CurrencyCode,
        val seatFeatureCount: Int,
        val lineItems: ImmutableList<MarketplaceLineItem>,
        val onUserTappedSeatFeatureInfo: () -> Unit,
        val onUserTappedSimilarTickets: () -> Unit,
        val onUserTappedPreviewListing: () -> Unit,
        val onUserEditedPrice: (price: Int?, eventId: Int) -> Unit,
    ) : BulkTicketSaleEventProps {
        override val isLoading: Boolean = false
    }

    companion object {
        fun mapToProps(
            prelistEvents: List<BulkTicketSaleListingModel.PrelistEvent>,
            preferenceSelections: BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod,
            dispatch: (BulkTicketSaleListingMessage) -> Unit,
        ): ImmutableList<BulkTicketSaleEventProps> {
            // Keeps input order and size, and an empty list yields an empty result; this path
            // never produces Loading entries.
            return prelistEvents.map { prelistEvent ->
                Loaded(
                    eventInfoProps = BulkTicketSaleListingEventInfoProps.mapToProps(prelistEvent = prelistEvent),
                    onUserTappedSeatFeatureInfo = { dispatch(BulkTicketSaleListingMessage.UserTappedSeatFeatureInfo) },
                    onUserTappedSimilarTickets = { dispatch(BulkTicketSaleListingMessage.UserTappedSimilarTickets) },

                    selectedPrice = prelistEvent.pricing.price,
                    onUserEditedPrice = { price, id -> dispatch(BulkTicketSaleListingMessage.UserEditedPrice(id, price)) },

                    minRecommendedPrice = prelistEvent.pricing.minRecommendedPrice ?: 80,
                    maxRecommendedPrice = prelistEvent.pricing.maxRecommendedPrice ?: 100,
                    currencyCode = preferenceSelections.payoutMethodType.currency.code,
                    seatFeatureCount = 4, // hardcoded
                    lineItems = prelistEvent.pricing.lineItems,

                    onUserTappedPreviewListing = { dispatch(BulkTicketSaleListingMessage.UserTappedPreviewListing) },
                )
            }
                .toImmutableList()
        }
    }
}
