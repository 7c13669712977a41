/*
 * Turns the ticket sale screen state (TicketSaleModel) and listing request results into analytics
 * events sent through one ActionTracker. Each public method takes the current state and returns a
 * suspend effect on a CoroutineScope that receives a TicketSaleMessage callback; the event is
 * built and tracked only when that effect runs, and the callback is not called. Several effects
 * throw IllegalArgumentException when a value they need is missing, so the error surfaces when the
 * effect is run, not when it is created. Failure events share parseError, which reduces a
 * restricted API failure to a numeric code and a message.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumSellButtonActivityType
import com.galrotro.java.tracker.TsmEnumSellButtonUiOrigin
import com.galrotro.java.tracker.TsmEnumSellCreateUiOrigin
import com.galrotro.java.tracker.TsmEnumSellEditType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodMethod
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodUiOrigin
import com.galrotro.java.tracker.TsmSellButtonClick
import com.galrotro.java.tracker.TsmSellCreateError
import com.galrotro.java.tracker.TsmSellCreateSuccess
import com.galrotro.java.tracker.TsmSellLoad
import com.galrotro.java.tracker.TsmSellPriceEditError
import com.galrotro.java.tracker.TsmSellPriceEditSuccess
import com.galrotro.java.tracker.TsmSellPriceRecommendSuccess
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmUserPayoutMethodSelect
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * Every event built here goes to the single tracker passed in, so whoever owns this class decides
 * where events are delivered.
 */
class TicketSaleTrackerEffects(
    val tracker: ActionTracker
) {
    /**
     * Extracts an error code and a non-empty message from a failure for tracking. The code falls back to 0 when none is available.
     */
    private fun parseError(failure: GalroTroRestrictedApiFailureDomain.Failure): ParsedError {

        // Treats an empty string like null so the elvis chains below skip blank messages and fall
        // through to the next source.
        fun orNullIfEmpty(value: String?) = if (value.isNullOrEmpty()) null else value

        // Unauthorized reports 401, an HTTP failure reports its own status code (for example 503
        // gives 503), an API-driven error reports its nested code, and timeouts and unknown
        // failures report 0.
        fun getErrorCode(): Int {
            return when (failure) {
                GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> 401
                is GalroTroRestrictedApiFailureDomain.Failure.General -> when (val f = failure.failure) {
                    // Both inner when blocks are expressions with no else branch, so a new failure
                    // subtype must be handled here and in getErrorMessage before the code
                    // compiles.
                    GalroTroApiFailureDomain.Failure.NetworkTimeout,
                    is GalroTroApiFailureDomain.Failure.Unknown,
                    -> 0

                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> f.code
                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> f.error?.code ?: 0
                }
            }
        }

        // For an unknown failure the message comes from its own message, then its cause's message,
        // then the cause's stack trace, and finally its own stack trace.
        fun getErrorMessage(): String {
            return when (failure) {
                GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> "Unauthorized"

                is GalroTroRestrictedApiFailureDomain.Failure.General -> when (val f = failure.failure) {
                    GalroTroApiFailureDomain.Failure.NetworkTimeout -> "Network timeout"

                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                        // The fixed text is used when the server gave a null or empty message, so
                        // the tracked message still names which failure kind it came from.
                        orNullIfEmpty(f.message)
                            ?: "Message could not be parsed from HttpErrorCode error"
                    }

                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> orNullIfEmpty(f.error?.message)
                        ?: "Message could not be parsed from ApiDrivenErrorMessage error"

                    is GalroTroApiFailureDomain.Failure.Unknown -> orNullIfEmpty(f.message)
                        ?: orNullIfEmpty(f.cause?.message)
                        ?: f.cause?.stackTraceToString()
                        ?: f.stackTraceToString()
                }
            }
        }

        return ParsedError(
            code = getErrorCode(),
            message = getErrorMessage()
        )
    }

    /**
     * The code is an Int here; callers widen it to Long for the event fields.
     */
    data class ParsedError(
        val code: Int,
        val message: String
    )

    /**
     * Maps the chosen funding type to the tracker's payout method enum; ui_origin is always
     * PUBLIC_SALE, whatever the party flag is.
     */
    fun trackPayoutMethodSelection(fundingType: PayoutMethodFundingType): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        val method = when (fundingType) {
            PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumUserPayoutMethodMethod.BANK
            PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumUserPayoutMethodMethod.SRO_CREDIT
            PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumUserPayoutMethodMethod.US_BANK
            PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumUserPayoutMethodMethod.CA_BANK
            PayoutMethodFundingType.PHONE -> TsmEnumUserPayoutMethodMethod.VENMO_PHONE
            PayoutMethodFundingType.EMAIL -> TsmEnumUserPayoutMethodMethod.VENMO_EMAIL
            PayoutMethodFundingType.VENMO -> TsmEnumUserPayoutMethodMethod.VENMO
            // UNKNOWN is reported as BANK, so in the event it cannot be told apart from
            // BANK_ACCOUNT_LEGACY.
            PayoutMethodFundingType.UNKNOWN -> TsmEnumUserPayoutMethodMethod.BANK
        }
        tracker.track(
            TsmUserPayoutMethodSelect(method)
                .apply {
                    this.ui_origin = TsmEnumUserPayoutMethodUiOrigin.PUBLIC_SALE
                }
        )
    }

    /**
     * The edit type is ADD when no listing was passed in and UPDATE otherwise; an event id that is
     * not numeric, such as "abc", is sent as 0.
     */
    fun trackTicketSaleLoaded(model: TicketSaleModel, hasPerformedInitialLoad: Boolean): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        // Only the initial load is tracked
        if (!hasPerformedInitialLoad) {
            tracker.track(
                TsmSellLoad(
                    if (model.args.listing == null) TsmEnumSellEditType.ADD else TsmEnumSellEditType.UPDATE,
                    model.args.eventId.toLongOrNull() ?: 0L,
                    true,
                    true,
                    model.args.ticketGroupId
                ).apply {
                    // Null for an ADD load, because there is no listing yet.
                    listing_id = model.args.listing?.id
                }
            )
        }
    }

    /**
     * Throws unless prelist info has loaded successfully; a missing max price or recommended price
     * is sent as zero, and the quantity is the selected one or else the default.
     */
    fun trackUserInteractedWithPrice(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        val prelistInfo = model.prelistInfoAsync.successOrNull()
            ?: throw IllegalArgumentException("Unable to user interacting with price because PrelistInfo was null")

        tracker.track(
            TsmSellPriceRecommendSuccess(
                prelistInfo.priceDetails.maxPricePerTicket?.toBigDecimal()
                    ?: BigDecimal.ZERO,
                prelistInfo.ticketDetails.maxQuantity.toLong(),
                (model.selectedQuantity ?: model.defaultQuantity).toLong(),
                prelistInfo.priceDetails.priceRecommendation.price
                    ?: BigDecimal.ZERO,
                model.args.ticketGroupId
            ).apply {
                // Unlike the load event, a non-numeric event id is sent as null here, not as 0.
                event_id = model.args.eventId.toLongOrNull()
                listing_id = model.args.listing?.id
                // Null when the seller has not picked a price yet.
                price_per_ticket = model.priceModel.selectedPrice?.toBigDecimal()
            }
        )
    }

    /**
     * Throws unless prelist info carries outstanding payout requirements and a price is selected.
     * The checks run in order, so an existing listing always gives UPDATE_PRICE; for a new listing
     * with both identityRequired and bankAccountRequired set, PERSONAL_INFO is reported.
     */
    fun trackUserButtonClick(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        val preListInfo = model.prelistInfoAsync.successOrNull()
        val outstandingRequirements = preListInfo?.payoutDetails?.outstandingRequirements
        val selectedPrice = model.priceModel.selectedPrice

        // Determine what kind of action the seller is triggering by clicking on the sell (or update) button and populate tracker
        val (buttonType, quantitySelected) = if (outstandingRequirements != null && selectedPrice != null) {
            // The selected quantity wins; the default is used only when nothing was picked.
            val quantitySelected: Long = (model.selectedQuantity
                ?: model.defaultQuantity).toLong()
            if (model.args.listing != null) {
                // User is doing an UPDATE
                TsmEnumSellButtonActivityType.UPDATE_PRICE to quantitySelected
            } else if (outstandingRequirements.identityRequired) {
                // User needs to add personal information
                TsmEnumSellButtonActivityType.PERSONAL_INFO to quantitySelected
            } else if (outstandingRequirements.identityVerificationRequired) {
                // User needs to verify their current information
                TsmEnumSellButtonActivityType.VERIFY_INFORMATION to quantitySelected
            } else if (outstandingRequirements.bankAccountRequired) {
                // User needs to add bank information
                TsmEnumSellButtonActivityType.BANK_INFORMATION to quantitySelected
            } else {
                // User is listing and nothing remains
                TsmEnumSellButtonActivityType.LIST_TICKETS to quantitySelected
            }
        } else {
            // Runs when prelist info, its payout details or the selected price is null.
            throw IllegalArgumentException("Unable to track sell button click because supplied values were null")
        }

        val uiOrigin = if (model.args.isParty) {
            // Party sales report PARTIES; every other sale reports RESALE_FLOW.
            TsmEnumSellButtonUiOrigin.PARTIES
        } else {
            TsmEnumSellButtonUiOrigin.RESALE_FLOW
        }

        // Track the general button click
        tracker.track(
            TsmSellButtonClick(
                buttonType
            ).apply {
                // selectedPrice is non-null here because the null case threw above.
                price_per_ticket = selectedPrice.toBigDecimal()
                quantity = quantitySelected
                ui_origin = uiOrigin
                ticket_group_id = model.args.ticketGroupId
                if (buttonType == TsmEnumSellButtonActivityType.LIST_TICKETS) {
                    // Sent only for LIST_TICKETS; the product is formed before conversion, so a
                    // price of 25 and a quantity of 4 gives 100.
                    total_price = (selectedPrice * quantitySelected).toBigDecimal()
                    // Names are joined with ", " and a null name becomes empty, so names "A" and
                    // null give "A, "; the field stays null when there is no marketplace list.
                    market_name = model.args.availableMarketplaces?.joinToString(", ") { it.name.orEmpty() }
                }
            }
        )
    }

    /**
     * Only a close with success false is tracked; a close after success sends nothing.
     */
    fun trackCloseButtonTapped(success: Boolean): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        if (success == false) {
            // User is trying to close the modal
            tracker.track(TsmSellItemClick(TsmEnumSellItemItemType.CLOSE_BUTTON))
        }
    }

    /**
     * Uses the existing listing's id when updating, otherwise the id from the create response, and
     * throws if both are null or no price is selected.
     */
    fun trackListingCreatedSuccessfully(
        model: TicketSaleModel,
        marketplaceListingResponse: MarketplaceListingResponse
    ): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        val listingId = model.args.listing?.id ?: marketplaceListingResponse.listing.id
        val selectedPrice = model.priceModel.selectedPrice?.toBigDecimal()
        val uiOrigin = if (model.args.isParty) {
            TsmEnumSellCreateUiOrigin.PARTIES
        } else {
            TsmEnumSellCreateUiOrigin.RESALE_FLOW
        }

        if (listingId == null || selectedPrice == null) {
            throw IllegalArgumentException("Unable to track listing creation because supplied values were null")
        }

        tracker.track(
            TsmSellCreateSuccess().apply {
                listing_id = listingId
                price_per_ticket = selectedPrice
                // Same quantity rule as the button click: selected quantity, else the default.
                quantity = model.selectedQuantity?.toLong() ?: model.defaultQuantity.toLong()
                ticket_group_id = model.args.ticketGroupId
                event_id = model.args.eventId.toLongOrNull()
                ui_origin = uiOrigin
                // Null when prelist info has not loaded or has no recommendation.
                recommended_price = model.prelistInfoAsync.successOrNull()?.priceDetails?.priceRecommendation?.price
                split_type = model.selectedSplitsOption?.type
            }
        )
    }

    /**
     * Throws unless the listing request currently holds a failure; its code and message come from
     * parseError.
     */
    fun trackListingCreationFailed(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        val failure = model.marketplaceListingRequestAsync.failureOrNull()
        val uiOrigin = if (model.args.isParty) {
            TsmEnumSellCreateUiOrigin.PARTIES
        } else {
            TsmEnumSellCreateUiOrigin.RESALE_FLOW
        }

        if (failure == null) {
            throw IllegalArgumentException("Unable to track listing creation because supplied values were null")
        }

        val error = parseError(failure)

        tracker.track(
            TsmSellCreateError().apply {
                error_code = error.code.toLong()
                // A missing selected price is sent as zero, while a missing price makes the
                // success events throw.
                price_per_ticket = model.priceModel.selectedPrice?.toBigDecimal() ?: BigDecimal.ZERO
                quantity = model.selectedQuantity?.toLong() ?: model.defaultQuantity.toLong()
                ticket_group_id = model.args.ticketGroupId
                event_id = model.args.eventId.toLongOrNull()
                error_message = error.message
                ui_origin = uiOrigin
                recommended_price = model.prelistInfoAsync.successOrNull()?.priceDetails?.priceRecommendation?.price
                split_type = model.selectedSplitsOption?.type
            }
        )
    }

    /**
     * Needs an existing listing and a selected price, and throws otherwise.
     */
    fun trackListingPriceUpdated(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        val listingId = model.args.listing?.id
        val selectedPrice = model.priceModel.selectedPrice

        if (listingId == null || selectedPrice == null) {
            throw IllegalArgumentException("Unable to track listing creation because supplied values were null")
        }

        tracker.track(
            TsmSellPriceEditSuccess(
                selectedPrice.toBigDecimal(),
                listingId,
                model.args.ticketGroupId
            ).apply {
                event_id = model.args.eventId.toLongOrNull()
                // The previous price goes through toLong before the BigDecimal is built, so any
                // fractional part is dropped, e.g. 19.99 becomes 19.
                previous_price_per_ticket = model.priceModel.previouslyPaidPrice?.toLong()?.let { BigDecimal.valueOf(it) }
            }
        )
    }

    /**
     * Throws unless the request holds a failure and both the listing id and the selected price are
     * present.
     */
    fun trackListingPriceUpdateFailed(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        val failure = model.marketplaceListingRequestAsync.failureOrNull()
        val listingId = model.args.listing?.id
        val selectedPrice = model.priceModel.selectedPrice

        if (failure == null || listingId == null || selectedPrice == null) {
            throw IllegalArgumentException("Unable to track listing creation because supplied values were null")
        }

        val error = parseError(failure)

        tracker.track(
            TsmSellPriceEditError(
                error.code.toLong(),
                error.message,
                listingId,
                selectedPrice.toBigDecimal(),
                model.args.ticketGroupId
            ).apply {
                event_id = model.args.eventId.toLongOrNull()
                previous_price_per_ticket = model.priceModel.previouslyPaidPrice?.toLong()?.let { BigDecimal.valueOf(it) }
            }
        )
    }
}
