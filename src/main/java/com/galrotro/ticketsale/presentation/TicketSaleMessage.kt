/*
 * Defines the closed set of messages for a ticket sale screen. Public messages carry user input,
 * button taps and navigation requests, so code outside this module can send them. Internal
 * messages report the progress and results of loading prelist info and of creating or repricing a
 * listing, and only this module can create them. Because the hierarchy is sealed, a `when` over it
 * can be exhaustive, so adding a subtype forces every exhaustive match to handle it.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.sales.PrelistInfo
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption
import kotlinx.collections.immutable.ImmutableList

public sealed class TicketSaleMessage {
    /* Navigation */
    public sealed class Navigation : TicketSaleMessage() {
        public object Back : Navigation()
        /**
         * Unlike Back, Close carries a success flag for whoever handles the close.
         */
        public data class Close(val success: Boolean) : Navigation()
        public object LaunchEventScreen : Navigation()
    }

    /**
     * Carries the whole current selection, not a single added or removed seat.
     */
    public data class UserChangedSeatSelection(val seatSelection: ImmutableList<SeatId>) : TicketSaleMessage()

    /* Price */
    public data class UserChangedPrice(val price: Int?) : TicketSaleMessage()

    /**
     * Nullable like UserChangedPrice, so the message can carry no value.
     */
    public data class UserChangedPreviouslyPaidPrice(val previouslyPaidPrice: Int?) : TicketSaleMessage()

    public data class UserChangedSplitOption(val splitOption: SplitOption) : TicketSaleMessage()

    /* Payout */
    public data class UserChangedPayout(val payout: PrelistPayoutMethodType) : TicketSaleMessage()

    public data class UserChangedQuantity(val quantity: Int) : TicketSaleMessage()

    /* Buttons */
    public sealed class UserTappedButton : TicketSaleMessage() {
        public object UserStartedIdentityVerification : UserTappedButton()
        public object UserStartedPayoutDataCollection : UserTappedButton()
        public object UserAttemptedToSaveListing : UserTappedButton()
    }

    /* Prelist Info */
    internal object PrelistInfoUpdateStarted : TicketSaleMessage()

    /**
     * Both carry a PrelistInfo but are distinct types, so a handler can treat an update
     * differently from a load.
     */
    internal data class PrelistInfoUpdated(val prelistInfo: PrelistInfo) : TicketSaleMessage()

    internal data class PrelistInfoLoaded(val prelistInfo: PrelistInfo) : TicketSaleMessage()

    /**
     * Uses the same failure type as the listing create and price update failures below.
     */
    internal data class PrelistInfoFailedToLoad(val failure: GalroTroRestrictedApiFailureDomain.Failure) : TicketSaleMessage()

    internal object LoadPrelistInfo : TicketSaleMessage()

    // Listing
    internal object PartiesConfirmationDismissed : TicketSaleMessage()
    internal data class FailedToCreateListing(val failure: GalroTroRestrictedApiFailureDomain.Failure) : TicketSaleMessage()
    internal data class ListingCreated(val response: MarketplaceListingResponse) : TicketSaleMessage()
    /**
     * Carries no payload, unlike ListingCreated, which carries the response.
     */
    internal object ListingPriceUpdated : TicketSaleMessage()
    internal data class FailedToUpdateListingPrice(val failure: GalroTroRestrictedApiFailureDomain.Failure) : TicketSaleMessage()
}
