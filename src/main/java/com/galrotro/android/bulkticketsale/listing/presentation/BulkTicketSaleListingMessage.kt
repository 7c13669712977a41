/*
 * Defines the bulk ticket sale listing messages as one sealed hierarchy of immutable values. Load
 * outcomes come as Success or Loaded values that carry a domain response, or as failure values
 * that carry a GalroTroRestrictedApiFailureDomain.Failure. User actions are either singleton
 * objects with no data or small classes that hold the chosen value. Messages are grouped under
 * Preferences, PricingSheet and Summary, with session setup and general taps at the top level.
 */
package com.galrotro.android.bulkticketsale.listing.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkGetPrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption

/**
 * Being sealed, every exhaustive when over this type stops compiling when a subtype is added,
 * until a branch for it is written.
 */
sealed class BulkTicketSaleListingMessage {
    sealed class Preferences : BulkTicketSaleListingMessage() {
        data class InitialPreferencesConfirmed(
            val selections: BulkTicketSaleListingModel.Loaded.Preferences.Selections,
        ) : Preferences()

        sealed class Fetch : Preferences() {
            /**
             * Success carries the prelist events alongside the raw preferences response, so both
             * arrive in one message.
             */
            data class Success(
                val prelistEvents: List<BulkTicketSaleListingModel.PrelistEvent>,
                val response: BulkPrelistPreferencesResponse,
            ) : Fetch()

            data class Failure(
                val failure: GalroTroRestrictedApiFailureDomain.Failure,
            ) : Fetch()
        }

        /**
         * The quantity is an unchecked Int; no range is enforced here.
         */
        data class UserSelectedQuantity(val quantity: Int) : Preferences()
        data class UserSelectedSplits(val splitOption: SplitOption) : Preferences()
        data class UserSelectedSeats(val seatSelectionTicketPositionIds: BulkSeatSelectionTicketPositionIds) : Preferences()
        data class UserSelectedPayout(val payoutMethodType: PrelistPayoutMethodType) : Preferences()
    }

    sealed class PricingSheet: BulkTicketSaleListingMessage() {
        sealed class Update : PricingSheet() {
            data class Success(val response: BulkPrelistPricesResponse) : Update()

            data class Failure(
                val failure: GalroTroRestrictedApiFailureDomain.Failure,
            ) : Update()
        }

        /**
         * Objects carry no data, so every instance of a tap message is the same value.
         */
        object UserTappedRetryAfterLoadFailure : PricingSheet()
    }

    sealed class Summary: BulkTicketSaleListingMessage() {
        /**
         * Load has no payload; its result arrives separately as Loaded or FailedToLoad.
         */
        object Load : Summary()
        object UserTappedListTickets : Summary()

        data class Loaded(
            val summaryResponse: BulkPrelistSummaryResponse,
        ) : Summary()

        data class FailedToLoad(
            val failure: GalroTroRestrictedApiFailureDomain.Failure,
        ) : Summary()

        object UserStartedPayoutEntry : Summary()
        object UserStartedIdentityVerification : Summary()
    }

    /**
     * Session setup ends in exactly one of this or FailedToInitializeSession.
     */
    data class SessionInitialized(
        val response: BulkGetPrelistSessionResponse,
    ) : BulkTicketSaleListingMessage()

    data class FailedToInitializeSession(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : BulkTicketSaleListingMessage()

    object UserNavigatedBack : BulkTicketSaleListingMessage()
    object UserTappedAddEvents : BulkTicketSaleListingMessage()
    object UserTappedSeatFeatureInfo : BulkTicketSaleListingMessage()
    object UserTappedEventInfo : BulkTicketSaleListingMessage()
    object UserTappedListTickets : BulkTicketSaleListingMessage()
    object UserTappedSimilarTickets : BulkTicketSaleListingMessage()
    object UserTappedPreviewListing : BulkTicketSaleListingMessage()
    object UserTappedOriginalPricePaidTooltip : BulkTicketSaleListingMessage()

    /**
     * A nullable price is allowed, and equality uses both fields the way a data class would, but
     * with price compared first.
     */
    class UserEditedPrice(val eventIndex: Int, val price: Int?) : BulkTicketSaleListingMessage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserEditedPrice) return false
            if (price != other.price) return false
            return eventIndex == other.eventIndex
        }

        /**
         * For price 50 and eventIndex 2 the hash is 50 * 31 + 2 = 1552; a null price counts as 0,
         * giving 2.
         */
        override fun hashCode(): Int = (price?.hashCode() ?: 0) * 31 + eventIndex.hashCode()

        override fun toString(): String = "UserEditedPrice(price=$price, eventIndex=$eventIndex)"
    }

    object UserTappedAddOriginalPriceButton : BulkTicketSaleListingMessage()
    /**
     * Unlike UserEditedPrice, the price here stays an unparsed String.
     */
    data class UserTappedSaveOriginalPriceButton(val originallyPaidPrice: String) : BulkTicketSaleListingMessage()
}
