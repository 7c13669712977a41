/*
 * Handles the outcome of a request that creates a listing for the given fragment. On success it
 * clears the pending request in fragmentState, stops the button progress and tracks a sell-create
 * success event. It then picks a path from the returned listing: when NFL Ticket Exchange is its
 * only marketplace, it opens the enhanced NFL screen with a request built from the listing;
 * otherwise it calls onNavigationClick. Failures either show an error string or hand off to the
 * fragment's error controller or unauthorized handler, recordAnalyticsError tracks a sell-create
 * error from the still-pending request, and onAnyError resets the list button. onStart and onEnd
 * disable and then re-enable the price field around the request.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.ticketsale.R.string
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.ui.fragments.FragmentUtils.showError
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.BaseError
import com.galrotro.domain.common.model.tickets.ListOnGalroTroRequest
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.java.tracker.TsmSellCreateError
import com.galrotro.java.tracker.TsmSellCreateSuccess
import java.math.BigDecimal
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/**
 * API subscriber for requesting a listing.
 *
 * On success, we track the event and navigate back or, if the listing is only on
 * NFL Ticket Exchange, we continue in the enhanced NFL flow.
 *
 * On error, we show an error message and log the Analytics event.
 */
internal class LegacyTicketSaleFragmentListObserver(
    private val fragment: LegacyTicketSaleFragment,
    logger: Logger,
) : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(ApiErrorsResponseApiError::class.java, logger) {
    /**
     * The parsed error list goes to the fragment's apiErrorController, which decides how the
     * errors are shown.
     */
    override fun onApiErrors(apiError: ApiErrorsResponseApiError, errors: MutableList<out BaseError>) {
        fragment.apiErrorController.showErrors(errors)
    }

    /**
     * errorMessage is not used; any HTTP failure that reaches this callback shows the generic
     * server error string.
     */
    override fun onHttpError(cause: HttpException, errorMessage: String) {
        showError(fragment, string.ts_server_error)
    }

    override fun onUnauthorized(cause: HttpException, errors: MutableList<out BaseError>?) {
        fragment.handleUnauthorized()
    }

    override fun onNext(listing: MarketplaceListing) {
        val state = fragment.fragmentState

        // recordAnalyticsError reads requestListingPending, so once it is cleared here, any later
        // error event reports a null price, quantity and split type.
        state.requestListingPending = null

        fragment.stopButtonProgress()

        // This is null when there is no preListInfo; otherwise it is the price of that info's
        // recommendation.
        val recommendedPrice = state.preListInfo?.let { it.priceRecommendation!!.price }
        // Success is recorded twice: once through ticketSaleAnalytics and once as a tracker event
        // built from the response.
        fragment.ticketSaleAnalytics.onSellCreateSuccess()
        fragment.analytics.track(
            TsmSellCreateSuccess(
                state.data.eventId.toLong(),
                listing.id,
                listing.pricingStrategy?.pricePerTicket,
                listing.quantity.toLong(),
                state.data.ticketGroupId,
            ).apply {
                split_type = listing.splitOption!!.type
                this.recommended_price = recommendedPrice
                // The market name falls back to an empty string when the state's marketplace has
                // no apiName.
                this.market_name = state.marketplaceId.apiName ?: ""
            },
        )

        // Example: marketplaceIds [NFL_TICKET_EXCHANGE] takes the enhanced flow, while
        // [NFL_TICKET_EXCHANGE, another id] or a list without it falls through to the else branch.
        when {
            // A missing list is reported through crashReporter.failsafe, and the user still leaves
            // through onNavigationClick.
            listing.marketplaceIds == null -> {
                // fire an exception to the Developer
                fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not come back with marketplaceIds."))

                // gracefully return to the Activity
                fragment.onNavigationClick()
            }

            MarketplaceId.NFL_TICKET_EXCHANGE in listing.marketplaceIds!! && listing.marketplaceIds?.size == 1 -> {
                // Each guard reports the problem and returns before navigation, so the later !!
                // reads of listing.id and ticketGroup.id only run after these checks pass.
                if (listing.id == null) {
                    // fire an exception to the Developer
                    fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not have an id."))

                    // gracefully return to the Activity
                    fragment.onNavigationClick()

                    // Returning here skips the enhanced-flow navigation entirely.
                    return
                }

                if (listing.marketplaceIds == null) {
                    // fire an exception to the Developer
                    fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not have marketplaceIds."))

                    // gracefully return to the Activity
                    fragment.onNavigationClick()

                    return
                }

                // The ticket group id is required because it becomes ticketGroupId in the
                // analytics payload below.
                if (listing.ticketGroup?.id == null) {
                    // fire an exception to the Developer
                    fragment.crashReporter.failsafe(RuntimeException("Marketplace listing did not have a ticket group id."))

                    // gracefully return to the Activity
                    fragment.onNavigationClick()

                    return
                }

                // listing is only on NFL Ticket Exchange: continue in the enhanced NFL flow
                fragment.navigator.navigate(
                    DayOfEventScreen.EnhancedNFLFlow(
                        listRequest = ListOnGalroTroRequest(
                            listingId = listing.id!!,
                            marketPlaces = listing.marketplaceIds!!,
                            analytics = ListOnGalroTroRequest.Analytics(
                                origin = ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL,
                                eventId = state.data.eventId.toLongOrNull()
                                    ?: run {
                                        // A non-numeric eventId does not stop the navigation; it
                                        // is reported and replaced by 0L, so "abc" becomes eventId
                                        // 0.
                                        fragment.crashReporter.failsafe(RuntimeException("Failed to parse eventId (${state.data.eventId}) as Long"))
                                        0L
                                    },
                                eventCardPrice = fragment.getAndSanitizeEditTextPriceValue(fragment.binding.price.editPrice)
                                    ?: run {
                                        // When no price can be read from editPrice, the problem is
                                        // reported and ZERO is sent as eventCardPrice.
                                        fragment.crashReporter.failsafe(RuntimeException("priceFromEditPrice should not be null"))
                                        BigDecimal.ZERO
                                    },
                                quantity = listing.quantity.toLong(),
                                recommendedPrice = state.priceRecommended,
                                splitOption = listing.splitOption?.type,
                                ticketGroupId = listing.ticketGroup?.id!!,
                            ),
                        ),
                        overrideQuantity = state.quantity!!,
                    ),
                )
            }

            else -> {
                // gracefully return to the Activity
                fragment.onNavigationClick()
            }
        }
    }

    /**
     * Only one level of cause is inspected: a TimeoutException wrapped once shows the network
     * error, but one wrapped twice shows the server error.
     */
    override fun onUnknownError(cause: Throwable) {
        when {
            cause is TimeoutException || cause.cause is TimeoutException -> showError(fragment, string.ts_network_error)
            // A suspended payout method, thrown directly or as the immediate cause, gets its own
            // message.
            cause is PayoutMethodSuspendedError || cause.cause is PayoutMethodSuspendedError -> showError(fragment, string.ts_error_payout_suspended)
            else -> showError(fragment, string.ts_server_error)
        }
    }

    /**
     * The price field stays disabled from this callback until onEnd, so the price cannot be edited
     * in between.
     */
    override fun onStart() {
        fragment.binding.price.editPrice.isEnabled = false
    }

    override fun onEnd() {
        fragment.binding.price.editPrice.isEnabled = true
    }

    /**
     * No listing exists on failure, so the event describes the request from requestListingPending;
     * those fields are null if the pending request has already been cleared.
     */
    override fun recordAnalyticsError(errorCode: Int, errorMessage: String?) {
        val state = fragment.fragmentState
        val recommendedPrice = state.preListInfo?.let { it.priceRecommendation!!.price }

        fragment.ticketSaleAnalytics.onSellCreateError()
        fragment.analytics.track(
            TsmSellCreateError(
                errorCode.toLong(),
                errorMessage,
                state.data.eventId.toLong(),
                state.requestListingPending?.pricePerTicket,
                state.requestListingPending?.quantity?.toLong(),
                state.data.ticketGroupId,
            ).apply {
                this.split_type = state.requestListingPending?.splitType
                this.recommended_price = recommendedPrice
                // Unlike the success event, market_name has no empty-string fallback here and can
                // be null.
                this.market_name = state.marketplaceId.apiName
            },
        )
    }

    /**
     * The list button is reset whatever kind of error occurred.
     */
    override fun onAnyError(error: Throwable?) {
        fragment.resetListButton()
    }
}
