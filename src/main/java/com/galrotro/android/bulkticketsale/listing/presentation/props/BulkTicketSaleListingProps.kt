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
 * Props for the preferences, event and summary screens, always rebuilt together from one model.
 */
internal data class BulkTicketSaleListingProps(
    val preferencesProps: BulkPreferencesProps,
    val eventScreenProps: EventScreenProps,
    val summaryScreenProps: SummaryScreenProps,
) {
    companion object {
        /**
         * Props shown before any model exists. The edit action does nothing and the summary has no
         * rows, since ticket groups are not known yet.
         */
        fun loadingProps() = BulkTicketSaleListingProps(
            preferencesProps = BulkPreferencesProps.Loading,
            eventScreenProps = EventScreenProps.WithEvents.Loading(editButtonAction1 = fun() {}),
            summaryScreenProps = SummaryScreenProps.WithEvents.Loading(
                summaryEvents = persistentListOf(),
            ),
        )

        /**
         * Builds the props for all three screens from one model snapshot. Every callback only
         * forwards a message to dispatch. Throws IllegalStateException for Loaded selections that
         * are neither Initial nor WithPayoutMethod.
         */
        fun mapToProps(model: BulkTicketSaleListingModel, dispatch: (BulkTicketSaleListingMessage) -> Unit): BulkTicketSaleListingProps {
            val isLoading = model is BulkTicketSaleListingModel.Loading
            val isError = model is BulkTicketSaleListingModel.Error

            // Preferences cannot be edited until the model has loaded, so an error also shows the
            // loading form.
            val preferencesProps: BulkPreferencesProps = if (isLoading || isError) {
                BulkPreferencesProps.Loading
            } else {
                // Any model that is neither Loading nor Error must be Loaded here. Another subtype
                // would fail this cast with a ClassCastException.
                val loaded = model as BulkTicketSaleListingModel.Loaded
                BulkPreferencesProps.Loaded(
                    numTicketsLine1 = loaded.args.ticketGroups.size,
                    selectedQuantity = loaded.preferences.selections.quantity,
                    minQuantity = loaded.preferences.params.minQuantity,
                    maxQuantity = loaded.preferences.params.maxQuantity,
                    selectedSplitOption = loaded.preferences.selections.splitOption,
                    splitOptions = loaded.preferences.params.splitOptions?.toPersistentList(),
                    selectedPayoutMethodType = loaded.preferences.selections.payoutMethodType,
                    payoutMethodTypes = loaded.preferences.params.eligiblePayoutMethodTypes.toPersistentList(),
                    seatLabels = loaded
                        .args
                        .tickets
                        .associate { eventTicket ->
                            // The seat label comes from the first ticket carrying this id
                            eventTicket.id to loaded.args.tickets.find { it.id == eventTicket.id }?.meta.orEmpty().find { it.type == TicketMeta.Type.SEAT }?.value
                        }
                        .toPersistentMap(),
                    seatSelection = BulkSeatSelectionProps(
                        selected = loaded.preferences.selections.seatSelection,
                        values = loaded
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
                        dispatch(BulkTicketSaleListingMessage.Preferences.UserSelectedSeats(seats = seats))
                    },
                    onUserSelectedSplitOption = { splitOption ->
                        dispatch(BulkTicketSaleListingMessage.Preferences.UserSelectedSplits(splitOption = splitOption))
                    },
                    onUserSelectedPayoutMethod = { payoutMethodType ->
                        dispatch(BulkTicketSaleListingMessage.Preferences.UserSelectedPayout(payoutMethodType = payoutMethodType))
                    },
                    onCtaClick = {
                        dispatch(BulkTicketSaleListingMessage.Preferences.InitialPreferencesConfirmed(initialEventPriceLookup = it))
                    },
                    editMode = loaded.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial,
                )
            }

            val eventScreenProps: EventScreenProps = when {
                // While loading, the edit-preferences action is live even though no events are
                // shown yet.
                isLoading -> EventScreenProps.WithEvents.Loading(
                    editButtonAction1 = { dispatch(BulkTicketSaleListingMessage.Preview.EditPreferencesClicked) },
                )
                // On error only the edit-prices action is wired. Retrying goes through the common
                // retry message, not the summary one.
                isError -> EventScreenProps.Error(
                    editButtonAction2 = { dispatch(BulkTicketSaleListingMessage.Preview.EditPricesClicked) },
                    errorProps = BulkErrorProps.mapToProps(
                        domain = (model as BulkTicketSaleListingModel.Error).failure,
                    ) { dispatch(BulkTicketSaleListingMessage.Common.RetryCtaClicked) },
                )
                // Selections still at Initial have no payout method yet, so the event list keeps
                // its loading look. Loaded models with any other selection type reach error()
                // below.
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> EventScreenProps.WithEvents.Loading(
                    editButtonAction1 = { dispatch(BulkTicketSaleListingMessage.Preview.EditPreferencesClicked) },
                )
                // Both the event list and the edit-price bottom sheet are built from the same
                // prelist events and selections, so they show the same per-event data.
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod ->
                    EventScreenProps.WithEvents.Loaded(
                        editButtonAction1 = { dispatch(BulkTicketSaleListingMessage.Preview.EditPreferencesClicked) },
                        editButtonAction2 = { dispatch(BulkTicketSaleListingMessage.Preview.EditPricesClicked) },
                        eventProps = BulkTicketSaleEventProps.mapToProps(model.prelistEvents, model.preferences.selections, dispatch),
                        onUserClickedPriceHelpButton = fun(prelistEvent, dialogStyle) {
                            dispatch(
                                BulkTicketSaleListingMessage.Preview.PriceHelperButtonClicked(
                                    prelistEvent = prelistEvent,
                                    dialogStyle = dialogStyle,
                                ),
                            )
                        },
                        editPriceBottomSheetProps = BulkEditPriceBottomSheetProps.Loaded(
                            (BulkTicketSaleEventProps.mapToProps(model.prelistEvents, model.preferences.selections, dispatch)),
                        ),
                        onUserClickedAddAndListEvents = fun(prelistEventPair) {
                            dispatch(
                                BulkTicketSaleListingMessage.Preview.AddAndListEventClicked(
                                    prelistEventPair = prelistEventPair,
                                ),
                            )
                        },
                    )
                else -> error("Unsupported model: $model")
            }

            // Before prelist events exist, one placeholder row is shown per ticket group. Once
            // selections carry a payout method, the rows follow the prelist events instead.
            val summaryScreenProps = when {
                isLoading || isError -> SummaryScreenProps.WithEvents.Loading(
                    summaryEvents = model.args.ticketGroups.map { BulkTicketSaleSummaryEventProps.Loading }.toPersistentList(),
                )
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.Initial -> SummaryScreenProps.WithEvents.Loading(
                    summaryEvents = model.args.ticketGroups.map { BulkTicketSaleSummaryEventProps.Loading }.toPersistentList(),
                )
                // Both Uninitialized and Loading show placeholders. Missing Total or Fees line
                // items fall back to zero. If no eligible payout method matches the selected id,
                // the first one's name is used.
                model is BulkTicketSaleListingModel.Loaded && model.preferences.selections is BulkTicketSaleListingModel.Loaded.Preferences.Selections.WithPayoutMethod -> when (val summaryAsync = model.summaryAsync) {
                    is Async.Loading,
                    Async.Uninitialized,
                    -> SummaryScreenProps.WithEvents.Loading(
                        summaryEvents = model.prelistEvents.map { BulkTicketSaleSummaryEventProps.Loading }.toPersistentList(),
                    )
                    is Async.Success -> SummaryScreenProps.WithEvents.Loaded(
                        payoutAmountInclFees = summaryAsync.successOrNull()?.totalLineItems?.find { it.role == LineItemRole.Total }?.unitPrice ?: BigDecimal.ZERO,
                        totalFees = summaryAsync.successOrNull()?.totalLineItems?.find { it.role == LineItemRole.Fees }?.unitPrice ?: BigDecimal.ZERO,
                        payoutMethodName = summaryAsync.successOrNull()?.payoutDetails?.eligiblePayoutMethodTypes?.find { it.id == summaryAsync.successOrNull()?.payoutDetails?.selectedPayoutMethodTypeId }?.displayName
                            ?: summaryAsync.successOrNull()?.payoutDetails?.eligiblePayoutMethodTypes?.first()?.displayName.orEmpty(),
                        totalSelectedQuantity = model.preferences.selections.quantity,
                        splitOptionDescription = model.preferences.selections.splitOption?.description,
                        summaryEvents = model.prelistEvents.map { prelistEvent ->
                            BulkTicketSaleSummaryEventProps.Loaded(
                                eventInfo = BulkTicketSaleListingEventInfoProps.mapToProps(prelistEvent),
                                designatedPrice = BigDecimal(prelistEvent.pricing.price ?: 0),
                                serviceFee = prelistEvent.pricing.lineItems.find { it.role == LineItemRole.Total }?.unitPrice ?: BigDecimal.ZERO,
                                currency = model.preferences.selections.payoutMethodType.currency.code,
                                originallyPaidPriceProps = when {
                                    // The originally paid price is cut to whole units by toLong
                                    // before it becomes a BigDecimal, so 12.75 shows as 12. Null
                                    // stays null.
                                    prelistEvent.pricing.collectOriginallyPaidPrice -> BulkTicketSaleOriginallyPaidPriceProps.Visible(
                                        originallyPaidPrice = prelistEvent.pricing.originallyPaidPrice?.toLong()?.let(BigDecimal::valueOf),
                                        onClick = {
                                            dispatch(BulkTicketSaleListingMessage.Summary.UserClickedOnOriginallyPrice)
                                        },
                                        onValueChange = { bigDecimal ->
                                            dispatch(BulkTicketSaleListingMessage.Summary.UserChangedOriginallyPrice(originallyPrice = bigDecimal))
                                        },
                                        onDismiss = {
                                            dispatch(BulkTicketSaleListingMessage.Summary.UserDismissedOriginallyPrice)
                                        },
                                    )
                                    else -> BulkTicketSaleOriginallyPaidPriceProps.Hidden
                                },
                            )
                        }.toPersistentList(),
                        currency = model.preferences.selections.payoutMethodType.currency.code,
                        ctaProps = when (summaryAsync.successOrNull()?.payoutDetails?.outstandingRequirements) {
                            // Until the payout requirements are known, eligibility cannot be
                            // decided, so the button stays in its loading state.
                            null -> SummaryButtonProps.Loading
                            else -> when {
                                // The !! calls hold because the null branch above already covers a
                                // missing summary, payout details or requirements. A missing bank
                                // account or identity outranks identity verification, so a user
                                // needing all of them sees the more-information button.
                                summaryAsync.successOrNull()!!.payoutDetails.outstandingRequirements.bankAccountRequired || summaryAsync.successOrNull()!!.payoutDetails.outstandingRequirements.identityRequired -> SummaryButtonProps.NotEligibleToListTickets.MoreInformationRequired(
                                    onClick = {
                                        dispatch(BulkTicketSaleListingMessage.Summary.UserClickedMoreInfoRequired)
                                    },
                                )
                                // Reached only when neither a bank account nor identity is
                                // outstanding.
                                summaryAsync.successOrNull()!!.payoutDetails.outstandingRequirements.identityVerificationRequired -> SummaryButtonProps.NotEligibleToListTickets.IdentityVerificationRequired(
                                    onClick = {
                                        dispatch(BulkTicketSaleListingMessage.Summary.UserClickedIdentityMoreInfoRequired)
                                    },
                                )
                                else -> SummaryButtonProps.EligibleToListTickets(
                                    onClick = {
                                        dispatch(BulkTicketSaleListingMessage.Summary.CtaClicked)
                                    },
                                )
                            }
                        },
                    )
                    is Async.Failure -> SummaryScreenProps.Error(
                        errorProps = BulkErrorProps.mapToProps(
                            domain = summaryAsync.failure,
                        ) { dispatch(BulkTicketSaleListingMessage.Summary.RetryUserClickedCommon) },
                    )
                }
                else -> error("Unsupported model: $model")
            }

            return BulkTicketSaleListingProps(
                preferencesProps = preferencesProps,
                eventScreenProps = eventScreenProps,
                summaryScreenProps = summaryScreenProps,
            )
        }
    }
}
