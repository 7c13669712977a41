/*
 * Renders the submit button for the ticket sale screen and runs the submit flow on tap, using the
 * fragment's state, bindings and controllers. A tap first validates the ticket data, the price and
 * the payout method, and refreshes the prelist data when it no longer matches the current quantity
 * and price. Only after every check passes does it hide the keyboard, start the button progress
 * and branch: when editing, it sends a pricing change for the existing listing, and otherwise it
 * creates a new listing. Each request is bound through rxBinder to a fragment state so a second
 * tap cannot start a duplicate while one is bound.
 */
package com.galrotro.android.dayofevent.ticketsale

import androidx.compose.runtime.Composable
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder
import com.galrotro.java.tracker.TsmEnumSellCreateUiOrigin
import com.galrotro.java.tracker.TsmSellCreateSubmit
import com.galrotro.java.tracker.TsmSellUpdateSubmit

/**
 * Holds no state of its own; it reads and writes the fragment's Compose states and fragmentState
 * directly, so it only works while the fragment is alive.
 */
internal class TicketSaleProgressContent(private val fragment: LegacyTicketSaleFragment) {

    @Composable
    fun Content() {
        // The button's text, spinner and enabled flag come straight from the fragment's observable
        // states, so changing them elsewhere redraws this button.
        TicketSaleProgressButton(
            buttonText = fragment.textState,
            showProgress = fragment.showProgressState,
            enableButton = fragment.submitEnabledState,
            onListBtnClick = {
                with(fragment) {

                // Taps while the progress spinner is showing are ignored entirely, which keeps a
                // running submit from being started again.
                if (fragment.showProgressState.value.not()) {
                    // The button is disabled before any check runs; the early returns below do not
                    // re-enable it here.
                    fragment.submitEnabledState.value = false

                    //           show warning if ticket meta is empty
                    if (fragment.fragmentState.data.ticketMeta.isNullOrEmpty()) {
                        FragmentUtils.showError(
                            fragment,
                            fragment.getString(R.string.ticket_information_corrupt)
                        )
                        // Returns from the click lambda only, leaving the composable in place;
                        // every later validation failure ends the tap the same way.
                        return@TicketSaleProgressButton
                    }

                    //            show warning if there is no value in price
                    if (binding.price.editPrice.length() == 0) {
                        // An empty field gets the "cannot be zero" message, while text that parses
                        // to zero or less gets the "too low" message below.
                        binding.price.layoutEditPrice.error =
                            getString(R.string.ticket_cannot_be_zero)
                        scrollIntoView(binding.price.price)
                        return@TicketSaleProgressButton
                    }

                    //           show warning if the price is not parsable or not greater than zero
                    val priceFromEditPrice = getAndSanitizeEditTextPriceValue(binding.price.editPrice)

                    // A null result means the text could not be parsed; a parsed zero or negative
                    // value has a signum of 0 or -1 and is rejected too.
                    if (priceFromEditPrice == null || priceFromEditPrice.signum() <= 0) {
                        binding.price.layoutEditPrice.error =
                            getString(R.string.ticket_price_too_low)
                        scrollIntoView(binding.price.price)
                        return@TicketSaleProgressButton
                    }

                    //          check payout methods are null
                    if (fragmentState.payoutMethod == null){
                        // The error's action calls launch on the payout view, giving the user a
                        // way to pick a payout method from the error itself.
                        binding.payout.payout.run {
                            showErrorString(
                                resources.getString(R.string.payout_method_is_required)
                            ) { launch() }
                        }

                        // The prelist is also refetched when the payout method is missing, and the
                        // submit stops here.
                        fetchPrelist()
                        return@TicketSaleProgressButton
                    }

                    // check if the user changed quantity or price and make a prelist call just in case
                    if (fragmentState.preListInfoLastQuantity != fragmentState.quantity
                        || fragmentState.preListInfoLastPrice?.compareTo(
                            getAndSanitizeEditTextPriceValue(
                                binding.price.editPrice
                            )
                        ) != 0
                    ) {

                        // The submit continues only when the last prelist was fetched for this
                        // exact quantity and price. If no prelist price was stored, the safe call
                        // yields null, which is not 0, so this branch also refetches. For example,
                        // a stored price of 10 against a field reading 12 forces a refetch, and
                        // the user must tap again.
                        fetchPrelist()
                        return@TicketSaleProgressButton
                    }

                    // The keyboard is hidden and progress started only after all checks pass, so a
                    // failed check leaves the keyboard open for correction.
                    KeyboardUtils.hideKeyboard(binding.price.editPrice, true)
                    startButtonProgress()

                    //        edit or list, choose the proper branch
                    if (fragmentState.isEditing) {

                        // When there is no listing to edit, nothing is sent.
                        fragmentState.marketplaceListing?.let { ticket ->

                            if (rxBinder.boundRequests.containsKey(fragmentState.stateChangePrice.id)) {
                                // request already in progress
                                return@TicketSaleProgressButton
                            }

                            // The price was already checked as parsable above, so the throw only
                            // fires if the field changed in between.
                            val adjustedPrice = getAndSanitizeEditTextPriceValue(binding.price.editPrice)
                                ?: throw RuntimeException("Should disable any controls that allow the user to do this before price is parsable")

                            // The pending request is stored on fragmentState before the call.
                            // Price mode comes from the prelist data and marketplace ids from the
                            // ticket, and both are force-unwrapped.
                            fragmentState.requestChangePricePending =
                                PricingStrategyRequestBuilder()
                                    .setPricePerTicket(adjustedPrice)
                                    .setPricePerTicketMode(fragmentState.preListInfo!!.pricingMode)
                                    .setMarketplaceIds(ticket.userMarketPlaceIds!!)
                                    .build()

                            // Binding to stateChangePrice registers the request under that state's
                            // id, which the boundRequests check above uses to block a second edit.
                            marketplaceController.changeListingPricing(
                                ticket.id,
                                fragmentState.requestChangePricePending!!
                            )
                                .let { rxBinder.bind(this, fragmentState.stateChangePrice).call(it) }
                                .subscribe(changePriceObserver())

                            // Tracks the edit with the price the user entered, not a value
                            // returned by the server.
                            analytics.track(
                                TsmSellUpdateSubmit(
                                    event_id = fragmentState.data.eventId.toLong(),
                                    listing_id = ticket.id,
                                    set_price = adjustedPrice,
                                    quantity = ticket.quantity?.toLong(),
                                    ticket_group_id = fragmentState.data.ticketGroupId
                                ).apply {
                                    // Note: if there are multiple market places then this method of tracking will
                                    // fail to identify the listing properly
                                    market_name = ticket.userMarketPlaceIds?.getOrNull(0)?.apiName.orEmpty()
                                }
                            )

                            // Returning inside let skips nothing else, since the editing branch
                            // ends here.
                            return@TicketSaleProgressButton
                        }
                    } else {

                        // check if there is already an interaction in progress
                        if (rxBinder.boundRequests.containsKey(fragmentState.stateList.id)) {
                            // A listing request bound under stateList's id is already running, so
                            // this tap does nothing more.
                            return@TicketSaleProgressButton
                        }

                        // Takes the chosen seats as a list for the request.
                        val sortedSeatList = fragmentState.seats.toList()

                        val buyerPrice = getAndSanitizeEditTextPriceValue(binding.price.editPrice)
                            ?: throw RuntimeException("priceFromEditPrice should not be null")
                                .apply {
                                    // The exception is reported to crashReporter before it is
                                    // thrown.
                                    crashReporter.failsafe(this)
                                }
                        // The paid-per-ticket value is optional and may be passed as null.
                        val paidPrice = getAndSanitizeEditTextPriceValue(binding.paidPerTicket.editPrice)

                        val stateList = fragmentState.data
                        val stateListPriceMode = fragmentState.preListInfo!!.pricingMode
                        // The event id must parse as a Long; otherwise the failure is reported and
                        // thrown, so the later toLong call in tracking sees a valid value.
                        val eventId = fragmentState.data.eventId.toLongOrNull() ?: throw RuntimeException("Failed to parse eventId (${fragmentState.data.eventId}) as Long").also { crashReporter.failsafe(it) }
                        val quantity = fragmentState.quantity!!
                        val marketPlaces = listOf(fragmentState.marketplaceId.apiName)
                        val plaidToken = fragmentState.payoutMethod?.id ?: throw RuntimeException("Payout method cannot be null")

                        val splitOption = fragmentState.splitOption

                        // A split type is sent only for more than one ticket: a quantity of 1, or
                        // a missing quantity treated as 0, gives null.
                        var splitType = splitOption?.type?.takeIf {
                            (fragmentState.quantity ?: 0) > 1
                        }

                        val newListing = MarketplaceListingRequest(
                            stateList.ticketGroupId,
                            eventId,
                            quantity,
                            buyerPrice,
                            stateListPriceMode.serializedName,
                            paidPrice,
                            sortedSeatList,
                            splitType,
                            marketPlaces,
                            plaidToken
                        )

                        // The request is stored on fragmentState before it is sent, so later
                        // handling can read what was submitted.
                        fragmentState.requestListingPending = newListing

                        analytics.track(
                            TsmSellCreateSubmit(
                                event_id = fragmentState.data.eventId.toLong(),
                                list_price = newListing.pricePerTicket,
                                ticket_count = fragmentState.quantity!!.toLong(),
                                ticket_group_id = fragmentState.data.ticketGroupId
                            ).apply {
                                // The market name, recommended price from the prelist, origin and
                                // split type are added to the create-submit event.
                                market_name = fragmentState.marketplaceId.apiName
                                recommended_price = fragmentState.preListInfo?.priceRecommendation?.price
                                ui_origin = TsmEnumSellCreateUiOrigin.RESALE_FLOW
                                split_type = newListing.splitType
                            }
                        )

                        // Results are moved to the main scheduler before binding, so listObserver
                        // runs on the main thread.
                        marketplaceController.createListing(fragmentState.requestListingPending!!)
                            .observeOn(rxSchedulerFactory.main())
                            .let { rxBinder.bind(this, fragmentState.stateList).call(it) }
                            .subscribe(listObserver())
                    }
                }
                }
            }
        )
    }

}
