/*
 * Drives the bulk ticket sale listing screen: init requests the initial load for the ticket groups
 * in the model's args, update turns each message into a new model plus effects, and view maps the
 * model to props. The model moves between Loading, Loaded and Error variants. A session result
 * hands its prelist events to setPrelistPreferences, and a successful preference fetch builds the
 * Loaded model with Initial selections. Once loaded, user choices edit the selections, price edits
 * and pricing responses rewrite per-event pricing, and the summary request is tracked in
 * summaryAsync. Most handlers enforce their required state with check, so a message arriving in
 * the wrong state throws; the two summary results instead leave a non-loaded model unchanged.
 */
package com.galrotro.android.bulkticketsale.listing.presentation

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingProps
import com.galrotro.android.contract.Logger
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.featureflag.core.logic.IsFeatureFlagEnabledLogic
import com.galrotro.kotlin.extensions.copyWithUpdatedItems
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import oolong.effect.none

/**
 * Log tag passed to every logger call in this presentation, so debug and error lines from this
 * screen can be filtered together.
 */
private const val TAG = "BulkTicketSaleListingPresentation"

/**
 * Holds no mutable state of its own; all screen state lives in the BulkTicketSaleListingModel that
 * update receives and returns, and side work goes through the injected effects.
 */
internal class BulkTicketSaleListingPresentation(
    private val effects: BulkTicketSaleListingEffects,
    private val logger: Logger,
    isFeatureFlagEnabledLogic: IsFeatureFlagEnabledLogic.Impl
) : OolongPresentation<BulkTicketSaleListingMessage, BulkTicketSaleListingModel, BulkTicketSaleListingProps> {

    /**
     * Stores the concrete Impl injected through the constructor under the interface type, so the
     * mock-listing flag check in SessionInitialized goes through that interface.
     */
    private val isFeatureFlagEnabledLogic: IsFeatureFlagEnabledLogic = isFeatureFlagEnabledLogic

    /**
     * Starts with the same loadInitially call that UserTappedRetryAfterLoadFailure reissues,
     * driven only by the ticket groups in the model's args.
     */
    override val init: Init<BulkTicketSaleListingModel> = { model ->
        effects.loadInitially(model.args.ticketGroups)
    }

    override val update: Update<BulkTicketSaleListingMessage, BulkTicketSaleListingModel> = { message, model ->
        when (message) {
            // Leaves the model untouched and only emits the back-navigation effect.
            BulkTicketSaleListingMessage.UserNavigatedBack -> model to effects.navigateBack()
            BulkTicketSaleListingMessage.UserTappedAddEvents -> TODO()
            BulkTicketSaleListingMessage.UserTappedEventInfo -> TODO()
            BulkTicketSaleListingMessage.UserTappedSeatFeatureInfo -> TODO()
            BulkTicketSaleListingMessage.UserTappedSimilarTickets -> TODO()
            BulkTicketSaleListingMessage.UserTappedPreviewListing -> TODO()
            BulkTicketSaleListingMessage.UserTappedListTickets -> TODO()

            is BulkTicketSaleListingMessage.SessionInitialized -> {
                // Every event from the session response starts with empty pricing: no price, no
                // line items, no recommendation and an empty preferred price list. Real values
                // arrive later through PricingSheet.Update.Success or user edits.
                val prelistEvents = message.response.data.map {
                    BulkTicketSaleListingModel.PrelistEvent(
                        event = it.event,
                        ticketGroupId = it.ticketGroupId,
                        pricing = BulkTicketSaleListingModel.EventPricing(
                            price = null,
                            originalPricePaid = null,
                            collectPreviouslyPaidPrice = false,
                            lineItems = null,
                            recommendedPrice = null,
                            preferredListingPrices = persistentListOf(),
                        )
                    )
                }.let { list ->
                    if (isFeatureFlagEnabledLogic.invoke(FeatureFlag.Id.BULK_TICKET_SALE_MOCK_MULTIPLE_LISTINGS)) {
                        // Mocks multiple listings by duplicating the first event
                        val event1 = list[0]
                        // With the flag on, the first event is copied twice with id + 1 and id + 2
                        // and titles suffixed " 2" and " 3". An event with id 10 titled "Show"
                        // yields ids 10, 11, 12 titled "Show", "Show 2", "Show 3", all sharing the
                        // first event's ticketGroupId and pricing. This path reads list[0], so it
                        // needs the response to contain at least one event.
                        val event2 = event1.copy(
                            event = event1.event.copy(
                                id = event1.event.id + 1,
                                title = "${event1.event.title} 2",
                            )
                        )
                        val event3 = event1.copy(
                            event = event1.event.copy(
                                id = event1.event.id + 2,
                                title = "${event1.event.title} 3",
                            )
                        )
                        // Any events after the first in the response are dropped on this branch;
                        // only the three derived listings remain.
                        listOf(event1, event2, event3)
                    } else {
                        // With the flag off, the response events pass through in their original
                        // order.
                        list
                    }
                }
                // The model is kept as it is; the prelist events travel only inside the
                // setPrelistPreferences effect, with quantity and split left null. The Loaded
                // model is built later, when a Preferences.Fetch.Success arrives, from the events
                // that message carries.
                commit(
                    model,
                    effects.setPrelistPreferences(
                        prelistEvents = prelistEvents,
                        quantity = null,
                        splitOption = null,
                        tickets = model.args.tickets
                    ),
                    modify = {
                        model
                    },
                )
            }

            is BulkTicketSaleListingMessage.FailedToInitializeSession -> {
                // Logs the failure before replacing the model, because the Error variant keeps
                // only args and the failure.
                logger.e(TAG, "Failed to initialize bulk ticket sale session", message.failure)
                // Any current state, including Loaded, is replaced by Error; args are carried over
                // so a retry can reload from the original ticket groups.
                commit(model, modify = {
                    BulkTicketSaleListingModel.Error(
                        args = model.args,
                        failure = message.failure,
                    )
                })
            }

            // Needs a Loaded model whose selections already carry a payout method; either check
            // failing throws IllegalStateException instead of silently skipping the request.
            BulkTicketSaleListingMessage.Summary.Load -> {
                check(model is BulkTicketSaleListingModel.Loaded) {
                    "Attempted to load summary on a non-loaded model"
                }
                val preferences = model.preferences.selections
                check(preferences is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod) {
                    "Attempted to load summary before payout method was selected"
                }
                // Marks the summary as loading in the same step that issues the request, so the
                // view can reflect the pending summary while the effect runs.
                commit(
                    model,
                    effects.loadSummary(
                        quantity = preferences.quantity,
                        selectedPayoutMethodTypeId = preferences.payoutMethodType.id,
                        prelistEvents = model.prelistEvents,
                    ),
                    modify = { model.copy(summaryAsync = Async.Loading) }
                )
            }

            is BulkTicketSaleListingMessage.Summary.Loaded -> {
                // Like FailedToLoad, a successful summary that arrives on a model that is not
                // Loaded is ignored.
                val newModel = if (model is BulkTicketSaleListingModel.Loaded) {
                    // Only a Loaded model can hold a summary, so the response is stored there as
                    // Success.
                    model.copy(
                        summaryAsync = Async.Success(message.summaryResponse)
                    )
                } else {
                    // A summary arriving after the model left Loaded, for example after an error,
                    // is dropped without effects.
                    model
                }
                // Returned as a pair directly rather than through commit; the result is the same
                // model-plus-no-effect shape.
                newModel to none()
            }

            is BulkTicketSaleListingMessage.Summary.FailedToLoad -> commit(
                model,
                modify = {
                    if (model is BulkTicketSaleListingModel.Loaded) {
                        // Mirrors Summary.Loaded: the failure is stored on a Loaded model and
                        // discarded otherwise, so a failed summary never moves the screen to
                        // Error.
                        model.copy(
                            summaryAsync = Async.Failure(message.failure)
                        )
                    } else {
                        // A non-loaded model is returned as it was.
                        model
                    }
                }
            )

            // Identity verification is launched from the summary's outstanding payout
            // requirements.
            BulkTicketSaleListingMessage.Summary.UserStartedIdentityVerification -> {
                check(model is BulkTicketSaleListingModel.Loaded) {
                    "Attempted to start identity verification on a non-loaded model"
                }
                // The URL is null whenever the summary is not a Success, or the success has no
                // payout details, no outstanding requirements or no URL.
                val verificationUrl = model.summaryAsync.successOrNull()?.payoutDetails?.outstandingRequirements?.verificationUrl
                // In every one of those null cases requireNotNull throws IllegalArgumentException,
                // so this message should only be dispatched once such a URL is present.
                requireNotNull(verificationUrl) {
                    "Attempted to launch identify verification but verification URL was null"
                }
                // The URL opens in a custom tab; the model is not changed.
                val navDestination = CustomTabNavDestination(url = verificationUrl)
                commit(model, effects.navigate(navDestination))
            }

            // Needs a Loaded model with a payout method already chosen, because the chosen
            // method's country and type seed the payout flow.
            BulkTicketSaleListingMessage.Summary.UserStartedPayoutEntry -> {
                check(model is BulkTicketSaleListingModel.Loaded) {
                    "Attempted to start payout entry on a non-loaded model"
                }
                val preferences = model.preferences.selections
                check(preferences is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod) {
                    "Attempted to start payout entry before payout method was selected"
                }

                // The summary may still be loading or failed; in that case the country list below
                // ends up empty and outstanding requirements are null.
                val summaryResponse = model.summaryAsync.successOrNull()

                // Supported countries come from the summary's eligible payout method types. Each
                // country code is mapped through fromCountryCode and codes that map to null are
                // dropped, so three eligible types with one unsupported code give two countries.
                // The payee is always an individual, payeeStatus is left null, and the origin is
                // always ticket sale.
                val navDestination = PayoutNavDestination(
                    args = PayoutNavDestination.Args(
                        supportedCountries = summaryResponse
                            ?.payoutDetails
                            ?.eligiblePayoutMethodTypes
                            ?.mapNotNull { PayoutBankSupportedCountry.fromCountryCode(it.countryCode) }
                            .orEmpty(),
                        payeeStatus = null,
                        selectedCountry = PayoutCountry.fromCountryCode(preferences.payoutMethodType.countryCode),
                        payeeType = PayoutMethodEntityType.INDIVIDUAL,
                        outstandingRequirements = summaryResponse?.payoutDetails?.outstandingRequirements,
                        uiOrigin = PayoutUiOrigin.TICKET_SALE,
                        payoutMethodType = preferences.payoutMethodType.type,
                    )
                )

                // Only navigation happens here; selections and summary stay as they were.
                commit(model, effects.navigate(navDestination))
            }

            BulkTicketSaleListingMessage.Summary.UserTappedListTickets -> TODO()

            is BulkTicketSaleListingMessage.UserEditedPrice -> {
                // Price edits need a Loaded model and a chosen payout method, because the pricing
                // update effect sends the quantity and payout method id along with the list.
                check(model is BulkTicketSaleListingModel.Loaded) {
                    "Attempted to edit price on a non-loaded model"
                }
                val preferences = model.preferences.selections
                check(preferences is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod) {
                    "Attempted to edit price before payout method was selected"
                }

                // Builds a new list with only the item at eventIndex changed. With three events,
                // eventIndex 1 and price 50, events 0 and 2 are unchanged and event 1 keeps its
                // other pricing fields but gets price 50. An index outside the list throws.
                val prelistEvent = model.prelistEvents.let { list ->
                    val currentItem = list[message.eventIndex]
                    val updatedItem = currentItem.copy(
                        pricing = currentItem.pricing.copy(
                            price = message.price,
                        )
                    )
                    // The copy keeps the model's existing list untouched until commit swaps in the
                    // new one.
                    val mutableList = list.toMutableList()
                    mutableList[message.eventIndex] = updatedItem
                    mutableList
                }

                // The edited price is stored at once, and the same list is sent to
                // updatePrelistPricing; its server result comes back as
                // PricingSheet.Update.Success or Failure.
                commit(
                    model,
                    effects.updatePrelistPricing(
                        quantity = preferences.quantity,
                        selectedPayoutMethodTypeId = preferences.payoutMethodType.id,
                        newList = prelistEvent,
                    ),
                    modify = {
                        model.copy(
                            prelistEvents = prelistEvent
                        )
                    }
                )
            }

            // Tooltip and original-price button messages have no handling yet.
            BulkTicketSaleListingMessage.UserTappedOriginalPricePaidTooltip -> TODO()
            BulkTicketSaleListingMessage.UserTappedAddOriginalPriceButton -> TODO()
            is BulkTicketSaleListingMessage.UserTappedSaveOriginalPriceButton -> TODO()

            is BulkTicketSaleListingMessage.PricingSheet.Update.Failure -> {
                // A failed pricing update is treated as fatal for the screen: it is logged and the
                // whole model becomes Error, discarding any loaded preferences and user edits
                // except args.
                logger.e(TAG, "Failed to update price for bulk ticket sale ticket group", message.failure)
                commit(model, modify = {
                    BulkTicketSaleListingModel.Error(
                        args = model.args,
                        failure = message.failure,
                    )
                })
            }

            is BulkTicketSaleListingMessage.PricingSheet.Update.Success -> {
                // Pricing responses are applied only to a Loaded model; in any other state the
                // check throws.
                check(model is BulkTicketSaleListingModel.Loaded) {
                    "Attempted to update price on a non-loaded model"
                }

                // Builds one updated event per ticket group in the response. Each group must match
                // an existing event by ticketGroupId; first throws NoSuchElementException if none
                // does.
                val updatedEvents = buildSet {
                    message.response.ticketGroups.entries.forEach { (ticketGroupId, priceDetails) ->
                        val existingEvent = model.prelistEvents.first { it.ticketGroupId == ticketGroupId }

                        // copy keeps originalPricePaid and preferredListingPrices from the
                        // existing pricing while price, collectPreviouslyPaidPrice,
                        // recommendedPrice and lineItems come from the response. The price is the
                        // unit price of the first line item with role Item, converted with toInt;
                        // if no such item exists it becomes 0 rather than null, while a missing
                        // recommendation stays null.
                        val existingPricing = existingEvent.pricing
                        val updatedPricing = existingPricing.copy(
                            price = priceDetails.lineItems.firstOrNull { it.role == LineItemRole.Item }?.unitPrice?.toInt() ?: 0,
                            collectPreviouslyPaidPrice = priceDetails.priceDetails.collectPreviouslyPaidPrice,
                            recommendedPrice = priceDetails.priceDetails.priceRecommendation.price?.toInt(),
                            lineItems = priceDetails.lineItems.toImmutableList()
                        )

                        // The event itself is reused from the existing entry; only its pricing is
                        // rebuilt from the response.
                        add(
                            BulkTicketSaleListingModel.PrelistEvent(
                                event = existingEvent.event,
                                ticketGroupId = ticketGroupId,
                                pricing = updatedPricing
                            )
                        )
                    }
                }

                // Merges the updated events back into the existing list, matching old and new
                // items by ticketGroupId. Events whose group is absent from the response are not
                // in the set and keep their current pricing.
                val newList = model.prelistEvents.copyWithUpdatedItems(updatedEvents) { old, new ->
                    old.ticketGroupId == new.ticketGroupId
                }

                // Only prelistEvents changes; preferences and summaryAsync carry over from the
                // current Loaded model.
                val newModel = model.copy(
                    prelistEvents = newList
                )

                // No effect follows a successful pricing update; only the model is replaced.
                commit(
                    model,
                    modify = {
                        newModel
                    }
                )
            }

            // Works from any model state, since every variant carries args.
            BulkTicketSaleListingMessage.PricingSheet.UserTappedRetryAfterLoadFailure -> {
                // Reuses the original ticket groups from args, exactly as init does, so a retry
                // restarts the whole session rather than resuming.
                val prelistTicketGroups = model.args.ticketGroups

                // The model drops back to Loading with only args, clearing any Error or Loaded
                // data while the initial load reruns.
                commit(
                    model,
                    effects.loadInitially(prelistTicketGroups),
                    modify = {
                        BulkTicketSaleListingModel.Loading(
                            args = model.args,
                        )
                    }
                )
            }

            is BulkTicketSaleListingMessage.Preferences.UserSelectedQuantity -> {
                // Here modify runs with the current model as receiver, so this is the model being
                // checked. Each branch copies its own selection subtype, so Initial stays Initial
                // and WithPayoutMethod stays WithPayoutMethod; only the quantity changes. Split
                // and seat choices are not recomputed for the new quantity.
                commit(
                    model,
                    modify = {
                        check(this is BulkTicketSaleListingModel.Loaded) {
                            "Attempted to select quantity on a non-loaded model"
                        }

                        when (val selections = this.preferences.selections) {
                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        quantity = message.quantity,
                                    )
                                )
                            )

                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        quantity = message.quantity,
                                    )
                                )
                            )
                        }
                    }
                )
            }

            is BulkTicketSaleListingMessage.Preferences.UserSelectedPayout -> {
                // Storing a payout method keeps an Initial selection Initial. In this update,
                // selections become WithPayoutMethod only through InitialPreferencesConfirmed,
                // which replaces them wholesale.
                commit(
                    model,
                    modify = {
                        check(this is BulkTicketSaleListingModel.Loaded) {
                            "Attempted to select payout method on a non-loaded model"
                        }

                        when (val selections = this.preferences.selections) {
                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        payoutMethodType = message.payoutMethodType,
                                    )
                                )
                            )

                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        payoutMethodType = message.payoutMethodType,
                                    )
                                )
                            )
                        }
                    }
                )
            }

            is BulkTicketSaleListingMessage.Preferences.UserSelectedSeats -> {
                // Replaces only the chosen seat position ids and keeps the subtype; the failure
                // message says splits although this handles seats.
                commit(
                    model,
                    modify = {
                        check(this is BulkTicketSaleListingModel.Loaded) {
                            "Attempted to select splits on a non-loaded model"
                        }

                        when (val selections = this.preferences.selections) {
                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        seatSelectionTicketPositionIds = message.seatSelectionTicketPositionIds
                                    )
                                )
                            )

                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        seatSelectionTicketPositionIds = message.seatSelectionTicketPositionIds
                                    )
                                )
                            )
                        }
                    }
                )
            }

            is BulkTicketSaleListingMessage.Preferences.UserSelectedSplits -> {
                // Replaces only the split option and keeps the subtype; the new option is not
                // checked against the splits offered for the current quantity.
                commit(
                    model,
                    modify = {
                        check(this is BulkTicketSaleListingModel.Loaded) {
                            "Attempted to select splits on a non-loaded model"
                        }

                        when (val selections = this.preferences.selections) {
                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        splitOption = message.splitOption,
                                    )
                                )
                            )

                            is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod -> this.copy(
                                preferences = this.preferences.copy(
                                    selections = selections.copy(
                                        splitOption = message.splitOption,
                                    )
                                )
                            )
                        }
                    }
                )
            }

            is BulkTicketSaleListingMessage.Preferences.Fetch.Success -> {
                // Builds a fresh Loaded model from the fetch response regardless of the current
                // variant, so this also leaves Loading or Error.
                logger.d(TAG, "Bulk Fetch Preference Success")

                // The quantity already chosen survives a refetch; the server default is used only
                // when there is none or the model is not Loaded.
                val existingQuantity = model.loadedOrNull()?.preferences?.selections?.quantity
                val newQuantity = existingQuantity ?: message.response.defaultQuantity

                // Only the split list for the chosen quantity is kept; a quantity missing from the
                // map leaves both the offered splits and the chosen split null.
                val newSplits = message.response.splitOptionsByQuantity[newQuantity]
                val existingSplit = model.loadedOrNull()?.preferences?.selections?.splitOption

                // The existing split is kept only if it is still offered for this quantity.
                // Otherwise the default split wins, then the first split. For quantity 2 with
                // splits [A, B default] and no prior choice the result is B; with a prior A it
                // stays A.
                val splitToUse = if (newSplits != null && newSplits.contains(existingSplit)) {
                    existingSplit
                } else {
                    newSplits?.firstOrNull { it.isDefault } ?: newSplits?.firstOrNull()
                }

                // The selections are always rebuilt as Initial with no payout method, and
                // summaryAsync is reset to Uninitialized. A refetch therefore discards a chosen
                // payout method and any loaded summary. The seat choice defaults to the first
                // available option for the chosen quantity, or null.
                BulkTicketSaleListingModel.Loaded(
                    args = model.args,
                    prelistEvents = message.prelistEvents,
                    preferences = BulkTicketSaleListingModel.Loaded.Preferences(
                        params = BulkTicketSaleListingModel.Loaded.Preferences.Params(
                            minQuantity = message.response.minQuantity,
                            maxQuantity = message.response.maxQuantity,
                            splits = newSplits,
                            payoutMethods = message.response.payoutDetails.eligiblePayoutMethodTypes,
                            seatSelectionOptionsByQuantity = message.response.seatSelection.availableSelectionsByQuantity,
                        ),
                        selections = BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial(
                            quantity = newQuantity,
                            splitOption = splitToUse,
                            seatSelectionTicketPositionIds = message.response.seatSelection.availableSelectionsByQuantity?.get(newQuantity)?.firstOrNull(),
                            payoutMethodType = null
                        )
                    ),
                    summaryAsync = Async.Uninitialized,
                ) to none()
            }

            is BulkTicketSaleListingMessage.Preferences.Fetch.Failure -> {
                // As with the other failures, a failed preference fetch is logged and the screen
                // moves to Error with only args kept.
                logger.e(TAG, "Failed to update bulk ticket sale preferences", message.failure)
                commit(
                    model,
                    modify = {
                        BulkTicketSaleListingModel.Error(
                            args = model.args,
                            failure = message.failure,
                        )
                    }
                )
            }

            is BulkTicketSaleListingMessage.Preferences.InitialPreferencesConfirmed -> commit(model, modify = {
                check(model is BulkTicketSaleListingModel.Loaded) { "Attempted to confirm initial preferences on a non-loaded model" }
                model.copy(
                    preferences = model.preferences.copy(
                        selections = message.selections,
                    )
                )
            })
        }
    }

    /**
     * Rendering is delegated entirely to mapToProps, which gets both the model and dispatch so
     * props can send messages back into update.
     */
    override val view: (model: BulkTicketSaleListingModel, dispatch: Dispatch<BulkTicketSaleListingMessage>) -> BulkTicketSaleListingProps = { model, dispatch ->
        BulkTicketSaleListingProps.mapToProps(
            model = model,
            dispatch = dispatch,
        )
    }
}
