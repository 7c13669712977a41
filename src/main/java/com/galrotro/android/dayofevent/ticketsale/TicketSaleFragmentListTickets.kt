/*
 * Runs when the sale form is submitted. It checks the form and then either changes the price of an
 * existing listing or creates a new listing. The checks run in a fixed order: in-progress guard,
 * ticket meta, price text, parsed price, payout method, prelist freshness and recoupment. Each
 * failed check shows an error and returns early. If the last prelist fetch was for a different
 * quantity or price, a new fetch starts instead of a submit. Requests are bound to rxBinder under
 * a state id, so a request of the same kind that is already bound blocks a second one. Results go
 * to the change-price or list observer.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.rx.binder.bind
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import java.util.Collections

/**
 * It implements () -> Unit, so an instance can be passed straight in as a button action.
 */
internal class TicketSaleFragmentListTickets(
    private val fragment: TicketSaleFragment
) : () -> Unit {
    override fun invoke() {
        // Taps are ignored while progress is showing.
        if (fragment.showProgressState.value) {
            return
        }

        // Disabled before any check, so the button stays off on every early return below.
        fragment.submitEnabledState.value = false

        // A null list and an empty list both count as missing meta.
        if (fragment.fragmentState.data.ticketMeta.isNullOrEmpty()) {
            FragmentUtils.showError(fragment, fragment.getString(R.string.screen_ticket_anywhere_empty_meta))
            return
        }

        val editPrice = fragment.binding.price.editPrice

        // Empty text gets its own message, separate from text that does not parse or is not
        // positive.
        if (editPrice.length() == 0) {
            fragment.binding.price.layoutEditPrice.error = fragment.getString(R.string.screen_listing_error_price)
            fragment.scrollIntoView(fragment.binding.price.price)
            return
        }

        val priceFromEditPrice = fragment.getPriceFromEditPrice()
        // signum() <= 0 rejects zero and negative prices. For example, "0" parses to zero and gets
        // the must-be-positive error.
        if (priceFromEditPrice == null || priceFromEditPrice.signum() <= 0) {
            fragment.binding.price.layoutEditPrice.error = fragment.getString(R.string.screen_listing_error_price_must_be_positive)
            fragment.scrollIntoView(fragment.binding.price.price)
            return
        }

        // Besides the error, this path starts a new prelist fetch.
        if (fragment.fragmentState.payoutMethod == null) {
            fragment.binding.payout.payout.showErrorString(
                fragment.binding.payout.payout.resources
                    .getString(R.string.screen_list_tickets_payout_no_payouts), TicketSaleFragment.listTicketsOnPayoutError(fragment)
            )
            fragment.fetchPrelist()
            return
        }

        // Null means no prelist has been recorded, which forces a fetch. compareTo is used instead
        // of equals, so 10.0 and 10.00 count as the same price.
        val lastPrice = fragment.fragmentState.preListInfoLastPrice

        // quantity or price differs from the last prelist request, so the prelist is fetched again
        if (fragment.fragmentState.preListInfoLastQuantity != fragment.fragmentState.quantity || lastPrice == null || lastPrice.compareTo(fragment.getPriceFromEditPrice()) != 0) {
            fragment.fetchPrelist()
            return
        }

        // The check against true treats a null preListInfo as not needing recoupment.
        if (fragment.fragmentState.preListInfo?.recoupmentRequired == true && fragment.fragmentState.recoupmentMethod == null) {
            fragment.binding.recoupment.recoupment.showErrorString(
                fragment.binding.recoupment.recoupment.resources
                    .getString(R.string.screen_recoupment_missing_error), TicketSaleFragment.listTicketsOnRecoupmentError(fragment)
            )
            return
        }

        KeyboardUtils.hideKeyboard(fragment.binding.price.editPrice, true)

        // Progress starts here, so the silent returns in both branches below leave the button
        // showing progress.
        fragment.startButtonProgress()

        // Editing reprices the current listing; otherwise a new listing is created.
        if (fragment.fragmentState.isEditing) {
            if (fragment.fragmentState.marketplaceListing == null) {
                return
            }

            // A change-price request already bound under this state id blocks a duplicate submit.
            if (fragment.rxBinder.boundRequests.containsKey(fragment.fragmentState.stateChangePrice.id)) {
                return
            }

            // The price was already checked above, so a null here throws instead of sending a
            // request.
            val priceFromEditText = fragment.getPriceFromEditPrice()
                ?: throw RuntimeException("Should disable any controls that allow the user to do this before price is parsable")

            // The request is stored in fragmentState as pending, and the call below reads it back
            // from there.
            fragment.fragmentState.requestChangePricePending = PricingStrategyRequestBuilder()
                .setPricePerTicket(priceFromEditText)
                .setPricePerTicketMode(fragment.fragmentState.preListInfo!!.pricingMode)
                .setMarketplaceIds(fragment.fragmentState.marketplaceListing!!.userMarketPlaceIds!!)
                .build()

            fragment
                .marketplaceController
                .changeListingPricing(
                    fragment.fragmentState.marketplaceListing!!.id,
                    fragment.fragmentState.requestChangePricePending!!
                )
                .compose(bind(fragment.rxBinder, fragment, fragment.fragmentState.stateChangePrice))
                .subscribe(
                    TicketSaleFragmentChangePriceObserver(fragment, ApiErrorsResponseApiError::class.java, fragment.logger)
                )

            // Analytics is recorded right after subscribing, whatever the request's outcome.
            fragment.analytics.onSellUpdateSubmit(fragment.fragmentState.data, fragment.fragmentState.marketplaceListing, priceFromEditText)
        } else {
            // Only one marketplace is sent; it is wrapped in a single-item list of its apiName
            // when the request is built.
            val marketPlaceIds = fragment.fragmentState.marketplaceId
            if (fragment.rxBinder.boundRequests.containsKey(fragment.fragmentState.stateList.id)) {
                return
            } else {
                // Copies the seats as they are at submit time.
                val seats = fragment.fragmentState.seats.toList()

                val priceFromEditText = fragment.getPriceFromEditPrice()
                    ?: run {
                        val e = RuntimeException("priceFromEditPrice should not be null")
                        fragment.crashReporter.failsafe(e)
                        throw e
                    }

                val listMarketplaces = fragment.fragmentState.data
                val preListInfo = fragment.fragmentState.preListInfo

                // The serialized name of the pricing mode is what goes into the request.
                val pricingMode = preListInfo!!.pricingMode.serializedName

                val ticketGroupId = listMarketplaces.ticketGroupId
                // The eventId string must parse as a Long. "123" becomes 123, while "abc" gives
                // null, which is reported and then thrown.
                val eventId = fragment.fragmentState.data.eventId.toLongOrNull()
                    ?: run {
                        val e = RuntimeException("Failed to parse eventId (${fragment.fragmentState.data.eventId}) as Long")
                        fragment.crashReporter.failsafe(e)
                        throw e
                    }

                // split type is dropped unless more than one ticket is listed
                val splitType = fragment.fragmentState.splitOption?.type.takeIf {
                    // A null quantity or a quantity of 1 drops splitType. A quantity of 2 keeps
                    // it.
                    fragment.fragmentState.quantity?.let { it > 1 } == true
                }

                // quantity!! throws if no quantity is set. A missing payout method also throws
                // while the request is built.
                fragment.fragmentState.requestListingPending = MarketplaceListingRequest(
                    ticketGroupId,
                    eventId,
                    fragment.fragmentState.quantity!!,
                    priceFromEditText,
                    pricingMode,
                    seats,
                    splitType,
                    Collections.singletonList(marketPlaceIds.apiName),
                    fragment.fragmentState.payoutMethod?.id ?: throw RuntimeException("Payout method cannot be null")
                )

                // Price and split type are read back from the stored pending request.
                fragment.analytics.onSellCreateSubmit(
                    fragment.fragmentState.data, fragment.fragmentState.marketplaceId, fragment.fragmentState.requestListingPending?.pricePerTicket,
                    fragment.fragmentState.quantity!!,
                    fragment.fragmentState.requestListingPending?.splitType, fragment.fragmentState.preListInfo
                )

                fragment.marketplaceController
                    .createListing(
                        fragment.fragmentState.requestListingPending!!
                    )
                    .observeOn(fragment.rxSchedulerFactory.main())
                    .compose(bind(fragment.rxBinder, fragment, fragment.fragmentState.stateList))
                    .subscribe(
                        TicketSaleFragmentListObserver(fragment, ApiErrorsResponseApiError::class.java, fragment.logger)
                    )
            }
        }
    }
}
