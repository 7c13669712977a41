/*
 * Turns the bulk ticket sale listing model into the props the UI renders, with every user action
 * turned into a message sent through the supplied dispatch function. mapToProps builds three
 * separate sections (preferences, event screen, summary screen), each by checking whether the
 * model is Loading, Error or Loaded, and for Loaded whether the selections are still Initial or
 * already WithPayoutMethod. The props hold no state of their own: each callback only wraps
 * dispatch, so the caller maps again after every model change. loadingProps supplies a placeholder
 * set for use before any model exists.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingModel
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.presentation.Async
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap

/**
 * Holds the three screen sections side by side, so one model update refreshes the preferences
 * sheet, the event list and the summary together.
 */
internal data class BulkTicketSaleListingProps(
    val preferencesProps: BulkPreferencesProps,
    val eventScreenProps: EventScreenProps,
    val summaryScreenProps: SummaryScreenProps,
) {
    companion object {
        /**
         * Differs from mapToProps on a Loading model: back navigation here does nothing and the
         * summary list is empty, whereas mapToProps dispatches UserNavigatedBack and builds one
         * placeholder per ticket group.
         */
        fun loadingProps() = BulkTicketSaleListingProps(
            preferencesProps = BulkPreferencesProps.Loading,
            eventScreenProps = EventScreenProps.WithEvents.Loading(onUserNavigatedBack = fun() {}),
            summaryScreenProps = SummaryScreenProps.WithEvents.Loading(
                summaryEventProps = persistentListOf(),
            ),
        )

        /**
         * Pure mapping with no side effects. For the event and summary sections, a model that is
         * not Loading or Error must be Loaded with Initial or WithPayoutMethod selections;
         * otherwise error() throws an IllegalStateException.
         */
        fun mapToProps(model: BulkTicketSaleListingModel, dispatch: (BulkTicketSaleListingMessage) -> Unit): BulkTicketSaleListingProps {
            val isLoading = model is BulkTicketSaleListingModel.Loading
            val isError = model is BulkTicketSaleListingModel.Error

            // An Error model also yields Loading preferences, so the preferences sheet has no
            // error state of its own and the failure is shown only by the event and summary
            // screens.
            val preferencesProps: BulkPreferencesProps = if (isLoading || isError) {
                BulkPreferencesProps.Loading
            } else {
                // The cast depends on the checks above: once the model is neither Loading nor
                // Error, it is treated as Loaded.
                val loaded = model as BulkTicketSaleListingModel.Loaded
                // The seat selections on offer are looked up by the currently selected quantity,
                // so changing the quantity changes the list; it is null when there is no map or no
                // entry for that quantity. A ticket with no SEAT meta maps to a null seat label.
                // The preferences modal is shown only while the selections are still Initial.
                BulkPreferencesProps.Loaded(
                    eventCount = loaded.args.ticketGroups.size,
                    selectedQuantity = loaded.preferences.selections.quantity,
                    minQuantity = loaded.preferences.params.minQuantity,
                    maxQuantity = loaded.preferences.params.maxQuantity,
                    selectedSplitOption = loaded.preferences.selections.splitOption,
                    availableSplitOptions = loaded.preferences.params.splitOptions?.toPersistentList(),
                    selectedPayoutMethodType = loaded.preferences.selections.payoutMethodType,
                    availablePayoutMethods = loaded.preferences.params.eligiblePayoutMethodTypes.toPersistentList(),
                    ticketIdToSeatNumberMap = loaded
                        .args
                        .tickets
                        .associate { eventTicket ->
                            // The seat label comes from the first ticket carrying this id
                            eventTicket.id to loaded.args.tickets.find { it.id == eventTicket.id }?.meta.orEmpty().find { it.type == TicketMeta.Type.SEAT }?.value
                        }
                        .toPersistentMap(),
                    seatSelectionProps = BulkSeatSelectionProps(
                        selectedSeatSelection = loaded.preferences.selections.seatSelection,
                        availableSeatSelections = loaded
                            .preferences
                            .params
                            .availableSeatSelectionsByQuantity
                            ?.get(loaded.preferences.selections.quantity)
                            ?.toPersistentList(),
                    ),
                    onUserSelectedQuantity = { quantity ->
                        dispatch(BulkTicketSaleListingMessage.Preferences.UserSelectedQuantity(quantity = quantity))
                    },
                    onUserSelectedSeats = { seats ->
                        dispatch(BulkTicketSaleListingMessage.Preferences.UserSelectedSeats(seatSelectionTicketPositionIds = seats))
                    },
                    onUserSelectedSplits = { splitOption ->
                        dispatch(BulkTicketSaleListingMessage.Preferences.UserSelectedSplits(splitOption = splitOption))
                    },
                    onUserSelectedPayout = { payoutMethodType ->
                        dispatch(BulkTicketSaleListingMessage.Preferences.UserSelectedPayout(payoutMethodType = payoutMethodType))
                    },
                    onInitialPreferencesConfirmed = {
                        dispatch(BulkTicketSaleListingMessage.Preferences.InitialPreferencesConfirmed(selections = it))
                    },
                    showPreferencesModal = loaded.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial,
                )
            }

            // The Error case is checked before the Loaded cases, and a Loaded model with Initial
            // selections still shows the loading event screen, because no events are listed until
            // the initial preferences are confirmed.
            val eventScreenProps: EventScreenProps = when {
                isLoading -> EventScreenProps.WithEvents.Loading(
                    onUserNavigatedBack = { dispatch(BulkTicketSaleListingMessage.UserNavigatedBack) },
                )
                // Retry on the event screen dispatches the pricing-sheet retry message, not
                // Summary.Load, which is what the summary screen's own retry uses.
                isError -> EventScreenProps.Error(
                    onUserNavigatedBack = { dispatch(BulkTicketSaleListingMessage.UserNavigatedBack) },
                    errorProps = BulkErrorProps.mapToProps(
                        failure = (model as BulkTicketSaleListingModel.Error).failure,
                    ) { dispatch(BulkTicketSaleListingMessage.PricingSheet.UserTappedRetryAfterLoadFailure) },
                )
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> EventScreenProps.WithEvents.Loading(
                    onUserNavigatedBack = { dispatch(BulkTicketSaleListingMessage.UserNavigatedBack) },
                )
                // The event props are mapped twice from the same events and selections: one result
                // feeds the list and a separate instance feeds the edit-price bottom sheet, so
                // both show the same prices.
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod ->
                    EventScreenProps.WithEvents.Loaded(
                        onUserNavigatedBack = { dispatch(BulkTicketSaleListingMessage.UserNavigatedBack) },
                        onUserTappedEventInfo = { dispatch(BulkTicketSaleListingMessage.UserTappedEventInfo) },
                        eventsProps = BulkTicketSaleEventProps.mapToProps(model.prelistEvents, model.preferences.selections, dispatch),
                        onLoadSummary = fun() {
                            // Requests the summary. The summary screen stays in Loading until the
                            // model's summaryAsync changes from Uninitialized or Loading.
                            dispatch(
                                BulkTicketSaleListingMessage.Summary.Load,
                            )
                        },
                        editPriceBottomSheetProps = BulkEditPriceBottomSheetProps.Loaded(
                            (BulkTicketSaleEventProps.mapToProps(model.prelistEvents, model.preferences.selections, dispatch)),
                        ),
                        onUserTappedAddEvents = fun() {
                            // Adding events is only handled through this message; the props keep
                            // no record of it.
                            dispatch(
                                BulkTicketSaleListingMessage.UserTappedAddEvents,
                            )
                        },
                    )
                else -> error("Unsupported model: $model")
            }

            // Placeholder counts come from different sources. Loading, Error and Initial use
            // args.ticketGroups (for example, 3 ticket groups give 3 Loading rows), while a
            // summary that has not loaded yet uses prelistEvents.
            val summaryScreenProps = when {
                isLoading || isError -> SummaryScreenProps.WithEvents.Loading(
                    summaryEventProps = model.args.ticketGroups.map { BulkTicketSaleSummaryEventProps.Loading }.toPersistentList(),
                )
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> SummaryScreenProps.WithEvents.Loading(
                    summaryEventProps = model.args.ticketGroups.map { BulkTicketSaleSummaryEventProps.Loading }.toPersistentList(),
                )
                // On Success, the payout and fees are the unitPrice of the first Total and Fees
                // line items, or zero when missing. The payout method text is the display name of
                // the eligible method whose id matches selectedPayoutMethodTypeId, and otherwise
                // the first eligible method's name; first() throws if that list is empty. A
                // missing event price gives a zero price per ticket. On Failure, retry dispatches
                // Summary.Load.
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod -> when (val summaryAsync = model.summaryAsync) {
                    is Async.Loading,
                    Async.Uninitialized,
                    -> SummaryScreenProps.WithEvents.Loading(
                        summaryEventProps = model.prelistEvents.map { BulkTicketSaleSummaryEventProps.Loading }.toPersistentList(),
                    )
                    is Async.Success -> SummaryScreenProps.WithEvents.Loaded(
                        totalPayout = summaryAsync.successOrNull()?.totalLineItems?.find { it.role == LineItemRole.Total }?.unitPrice ?: BigDecimal.ZERO,
                        totalFees = summaryAsync.successOrNull()?.totalLineItems?.find { it.role == LineItemRole.Fees }?.unitPrice ?: BigDecimal.ZERO,
                        selectedPayoutMethodText = summaryAsync.successOrNull()?.payoutDetails?.eligiblePayoutMethodTypes?.find { it.id == summaryAsync.successOrNull()?.payoutDetails?.selectedPayoutMethodTypeId }?.displayName
                            ?: summaryAsync.successOrNull()?.payoutDetails?.eligiblePayoutMethodTypes?.first()?.displayName.orEmpty(),
                        ticketQuantity = model.preferences.selections.quantity,
                        splitsText = model.preferences.selections.splitOption?.description,
                        summaryEventProps = model.prelistEvents.map { prelistEvent ->
                            BulkTicketSaleSummaryEventProps.Loaded(
                                eventInfoProps = BulkTicketSaleListingEventInfoProps.mapToProps(prelistEvent),
                                pricePerTicket = BigDecimal(prelistEvent.pricing.price ?: 0),
                                payoutIfSold = prelistEvent.pricing.lineItems.find { it.role == LineItemRole.Total }?.unitPrice ?: BigDecimal.ZERO,
                                currencyCode = model.preferences.selections.payoutMethodType.currency.code,
                                originallyPaidPriceProps = when {
                                    // The originally paid price section appears only when pricing
                                    // asks for it. The stored price is passed through toLong
                                    // before becoming a BigDecimal, so it is shown as a whole
                                    // number, and a null price still gives Visible with no value,
                                    // so the add-price action is offered.
                                    prelistEvent.pricing.collectOriginallyPaidPrice -> BulkTicketSaleOriginallyPaidPriceProps.Visible(
                                        originallyPaidPrice = prelistEvent.pricing.originallyPaidPrice?.toLong()?.let(BigDecimal::valueOf),
                                        onInfoTooltipTapped = {
                                            dispatch(BulkTicketSaleListingMessage.UserTappedOriginalPricePaidTooltip)
                                        },
                                        onOriginalPriceSaved = { bigDecimal ->
                                            dispatch(BulkTicketSaleListingMessage.UserTappedSaveOriginalPriceButton(bigDecimal))
                                        },
                                        onAddOriginalPriceTapped = {
                                            dispatch(BulkTicketSaleListingMessage.UserTappedAddOriginalPriceButton)
                                        },
                                    )
                                    else -> BulkTicketSaleOriginallyPaidPriceProps.Hidden
                                },
                            )
                        }.toPersistentList(),
                        currencyCode = model.preferences.selections.payoutMethodType.currency.code,
                        buttonProps = when (summaryAsync.successOrNull()?.payoutDetails?.outstandingRequirements) {
                            // A null here means the payout details or their outstanding
                            // requirements are absent, and the list button stays in its loading
                            // state. The !! calls below rely on this check having passed.
                            null -> SummaryButtonProps.Loading
                            else -> when {
                                // The order of the checks sets precedence: a missing bank account
                                // or identity wins over identity verification. For example,
                                // identityRequired = true together with
                                // identityVerificationRequired = true gives
                                // MoreInformationRequired, which starts payout entry.
                                summaryAsync.successOrNull()!!.payoutDetails.outstandingRequirements.bankAccountRequired || summaryAsync.successOrNull()!!.payoutDetails.outstandingRequirements.identityRequired -> SummaryButtonProps.NotEligibleToListTickets.MoreInformationRequired(
                                    onClick = {
                                        dispatch(BulkTicketSaleListingMessage.Summary.UserStartedPayoutEntry)
                                    },
                                )
                                // Reached only when no bank account or identity is needed but
                                // verification is still outstanding. With no requirement left, the
                                // user may list the tickets.
                                summaryAsync.successOrNull()!!.payoutDetails.outstandingRequirements.identityVerificationRequired -> SummaryButtonProps.NotEligibleToListTickets.IdentityVerificationRequired(
                                    onClick = {
                                        dispatch(BulkTicketSaleListingMessage.Summary.UserStartedIdentityVerification)
                                    },
                                )
                                else -> SummaryButtonProps.EligibleToListTickets(
                                    onUserTappedListTickets = {
                                        dispatch(BulkTicketSaleListingMessage.Summary.UserTappedListTickets)
                                    },
                                )
                            }
                        },
                    )
                    is Async.Failure -> SummaryScreenProps.Error(
                        errorProps = BulkErrorProps.mapToProps(
                            failure = summaryAsync.failure!!,
                        ) { dispatch(BulkTicketSaleListingMessage.Summary.Load) },
                    )
                }
                else -> error("Unsupported model: $model")
            }

            // All three sections come from the same model snapshot, so they always describe the
            // same state.
            return BulkTicketSaleListingProps(
                preferencesProps = preferencesProps,
                eventScreenProps = eventScreenProps,
                summaryScreenProps = summaryScreenProps,
            )
        }
    }
}
